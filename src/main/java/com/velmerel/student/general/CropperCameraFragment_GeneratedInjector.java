package com.velmerel.student.general;

/**
 * Injection entry point for CropperCameraFragment; implementations supply its dependencies.
 */
public interface CropperCameraFragment_GeneratedInjector {
  void injectCropperCameraFragment(CropperCameraFragment cropperCameraFragment);
}
