/*
 * Declares a single method that takes an AskQuestionTipsBottomSheetDialog to inject it.
 */
package com.velmerel.student.ask;

public interface AskQuestionTipsBottomSheetDialog_GeneratedInjector {
  void injectAskQuestionTipsBottomSheetDialog(
      AskQuestionTipsBottomSheetDialog askQuestionTipsBottomSheetDialog);
}
