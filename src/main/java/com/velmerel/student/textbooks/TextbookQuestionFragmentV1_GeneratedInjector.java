package com.velmerel.student.textbooks;

/**
 * This class should only be injected into the corresponding component.  You should not use it
 * directly.
 */
public interface TextbookQuestionFragmentV1_GeneratedInjector {
  /**
   * Member injection of this fragment goes through this method, called by the component that
   * implements the interface.
   */
  void injectTextbookQuestionFragmentV1(TextbookQuestionFragmentV1 fragment);
}
