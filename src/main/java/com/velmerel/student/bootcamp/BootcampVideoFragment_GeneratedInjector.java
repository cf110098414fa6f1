/*
 * Declares a single method that takes a BootcampVideoFragment to inject it.
 */
package com.velmerel.student.bootcamp;

public interface BootcampVideoFragment_GeneratedInjector {
  void injectBootcampVideoFragment(BootcampVideoFragment bootcampVideoFragment);
}
