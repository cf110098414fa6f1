package com.velmerel.student.snapsolve;

/**
 * Injection entry point for CropFragment; implementations supply its dependencies.
 */
public interface CropFragment_GeneratedInjector {
  void injectCropFragment(CropFragment cropFragment);
}
