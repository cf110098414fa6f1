package com.velmerel.student.login;

/**
 * Injection entry point for LogInFragment; implementations supply its dependencies.
 */
public interface LogInFragment_GeneratedInjector {
  void injectLogInFragment(LogInFragment logInFragment);
}
