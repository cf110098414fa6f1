package com.velmerel.student.general;

/**
 * Injection entry point for CropperCropDialog; implementations supply its dependencies.
 */
public interface CropperCropDialog_GeneratedInjector {
  void injectCropperCropDialog(CropperCropDialog cropperCropDialog);
}
