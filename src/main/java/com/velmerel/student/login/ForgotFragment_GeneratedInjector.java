package com.velmerel.student.login;

/**
 * Injection entry point for ForgotFragment; implementations supply its dependencies.
 */
public interface ForgotFragment_GeneratedInjector {
  void injectForgotFragment(ForgotFragment forgotFragment);
}
