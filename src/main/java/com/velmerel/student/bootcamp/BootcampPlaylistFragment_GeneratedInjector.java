/*
 * Declares a single method that takes a BootcampPlaylistFragment to inject it.
 */
package com.velmerel.student.bootcamp;

public interface BootcampPlaylistFragment_GeneratedInjector {
  void injectBootcampPlaylistFragment(BootcampPlaylistFragment bootcampPlaylistFragment);
}
