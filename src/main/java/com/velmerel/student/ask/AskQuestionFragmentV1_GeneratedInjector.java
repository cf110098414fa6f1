/*
 * Declares a single method that takes an AskQuestionFragmentV1 to inject it.
 */
package com.velmerel.student.ask;

public interface AskQuestionFragmentV1_GeneratedInjector {
  void injectAskQuestionFragmentV1(AskQuestionFragmentV1 askQuestionFragmentV1);
}
