/*
 * Declares one method that injects members into a given HomeFragment.
 */
package com.velmerel.student.library;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
