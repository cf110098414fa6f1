package com.velmerel.student.textbooks;

/**
 * This class should only be injected into the corresponding component.  You should not use it
 * directly.
 */
public interface SearchAskQuestionFragmentV1_GeneratedInjector {
  /**
   * Member injection of this fragment goes through this method, called by the component that
   * implements the interface.
   */
  void injectSearchAskQuestionFragmentV1(SearchAskQuestionFragmentV1 fragment);
}
