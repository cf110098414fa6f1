package com.velmerel.student.general;

/**
 * Injection entry point for VideoPlayerFragment; implementations supply its dependencies.
 */
public interface VideoPlayerFragment_GeneratedInjector {
  /**
   * Each call fills the dependencies of the one fragment passed in.
   */
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
