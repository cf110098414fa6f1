/*
 * Single-method interface whose implementers receive a CameraFragment and return nothing.
 */
package com.velmerel.student.textbooks;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
