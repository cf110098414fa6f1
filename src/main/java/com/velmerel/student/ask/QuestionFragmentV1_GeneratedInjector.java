/*
 * Declares a single method that takes a QuestionFragmentV1 to inject it.
 */
package com.velmerel.student.ask;

public interface QuestionFragmentV1_GeneratedInjector {
  void injectQuestionFragmentV1(QuestionFragmentV1 questionFragmentV1);
}
