package com.velmerel.student;

/**
 * Injection entry point for BaseFragment; implementations supply its dependencies.
 */
public interface BaseFragment_GeneratedInjector {
  /**
   * Fills the injected members of the given BaseFragment instance.
   */
  void injectBaseFragment(BaseFragment baseFragment);
}
