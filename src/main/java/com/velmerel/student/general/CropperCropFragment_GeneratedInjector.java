package com.velmerel.student.general;

/**
 * Injection entry point for CropperCropFragment; implementations supply its dependencies.
 */
public interface CropperCropFragment_GeneratedInjector {
  void injectCropperCropFragment(CropperCropFragment cropperCropFragment);
}
