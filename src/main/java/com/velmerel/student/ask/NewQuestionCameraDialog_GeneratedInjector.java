/*
 * Declares a single method that takes a NewQuestionCameraDialog to inject it.
 */
package com.velmerel.student.ask;

public interface NewQuestionCameraDialog_GeneratedInjector {
  void injectNewQuestionCameraDialog(NewQuestionCameraDialog newQuestionCameraDialog);
}
