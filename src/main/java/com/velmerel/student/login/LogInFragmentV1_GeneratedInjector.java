/*
 * Declares one method that injects members into a given LogInFragmentV1.
 */
package com.velmerel.student.login;

public interface LogInFragmentV1_GeneratedInjector {
  void injectLogInFragmentV1(LogInFragmentV1 logInFragmentV1);
}
