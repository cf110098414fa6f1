/*
 * Declares one method that receives a StartingFragment instance for injection.
 */
package com.velmerel.student;

public interface StartingFragment_GeneratedInjector {
  void injectStartingFragment(StartingFragment startingFragment);
}
