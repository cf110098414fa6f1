/*
 * Declares a single method that takes a BootcampOverviewFragment to inject it.
 */
package com.velmerel.student.bootcamp;

public interface BootcampOverviewFragment_GeneratedInjector {
  void injectBootcampOverviewFragment(BootcampOverviewFragment bootcampOverviewFragment);
}
