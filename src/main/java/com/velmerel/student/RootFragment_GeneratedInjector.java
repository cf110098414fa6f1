/*
 * Declares injectRootFragment, which takes a RootFragment and returns nothing.
 */
package com.velmerel.student;

public interface RootFragment_GeneratedInjector {
  void injectRootFragment(RootFragment rootFragment);
}
