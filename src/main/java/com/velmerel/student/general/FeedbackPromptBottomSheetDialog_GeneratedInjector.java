package com.velmerel.student.general;

/**
 * Injection entry point for FeedbackPromptBottomSheetDialog; implementations supply its dependencies.
 */
public interface FeedbackPromptBottomSheetDialog_GeneratedInjector {
  void injectFeedbackPromptBottomSheetDialog(FeedbackPromptBottomSheetDialog feedbackPromptBottomSheetDialog);
}
