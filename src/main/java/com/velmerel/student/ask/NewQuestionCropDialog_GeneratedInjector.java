/*
 * Declares a single method that takes a NewQuestionCropDialog to inject it.
 */
package com.velmerel.student.ask;

public interface NewQuestionCropDialog_GeneratedInjector {
  void injectNewQuestionCropDialog(NewQuestionCropDialog newQuestionCropDialog);
}
