/*
 * Declares one method that receives a VideoPlayerFragment for member injection.
 */
package com.velmerel.student;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
