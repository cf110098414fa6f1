/*
 * Declares injectNavStartingFragment, which takes a NavStartingFragment and returns nothing.
 */
package com.velmerel.student;

public interface NavStartingFragment_GeneratedInjector {
  void injectNavStartingFragment(NavStartingFragment navStartingFragment);
}
