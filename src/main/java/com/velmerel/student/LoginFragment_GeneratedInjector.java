/*
 * Declares injectLoginFragment, which takes a LoginFragment and returns nothing.
 */
package com.velmerel.student;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
