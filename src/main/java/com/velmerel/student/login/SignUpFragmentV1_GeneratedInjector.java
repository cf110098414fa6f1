/*
 * Declares one method that injects members into a given SignUpFragmentV1.
 */
package com.velmerel.student.login;

public interface SignUpFragmentV1_GeneratedInjector {
  void injectSignUpFragmentV1(SignUpFragmentV1 signUpFragmentV1);
}
