package com.velmerel.student.general;

/**
 * Injection entry point for CropperCameraDialog; implementations supply its dependencies.
 */
public interface CropperCameraDialog_GeneratedInjector {
  void injectCropperCameraDialog(CropperCameraDialog cropperCameraDialog);
}
