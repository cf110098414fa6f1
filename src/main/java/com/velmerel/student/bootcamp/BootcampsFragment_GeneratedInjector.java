/*
 * Declares a single method that takes a BootcampsFragment to inject it.
 */
package com.velmerel.student.bootcamp;

public interface BootcampsFragment_GeneratedInjector {
  void injectBootcampsFragment(BootcampsFragment bootcampsFragment);
}
