/*
 * Declares one method that receives an AskQuestionFragment for member injection.
 */
package com.velmerel.student.ask;

public interface AskQuestionFragment_GeneratedInjector {
  void injectAskQuestionFragment(AskQuestionFragment askQuestionFragment);
}
