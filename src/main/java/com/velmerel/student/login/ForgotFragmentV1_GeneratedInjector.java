/*
 * Declares one method that injects members into a given ForgotFragmentV1.
 */
package com.velmerel.student.login;

public interface ForgotFragmentV1_GeneratedInjector {
  void injectForgotFragmentV1(ForgotFragmentV1 forgotFragmentV1);
}
