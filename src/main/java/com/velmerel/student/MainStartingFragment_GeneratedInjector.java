/*
 * Declares injectMainStartingFragment, which takes a MainStartingFragment and returns nothing.
 */
package com.velmerel.student;

public interface MainStartingFragment_GeneratedInjector {
  void injectMainStartingFragment(MainStartingFragment mainStartingFragment);
}
