package com.velmerel.student.profile;

/**
 * Declares one method that injects members into a given SelectSubjectsOfInterestFragment.
 */
public interface SelectSubjectsOfInterestFragment_GeneratedInjector {
  void injectSelectSubjectsOfInterestFragment(
      SelectSubjectsOfInterestFragment selectSubjectsOfInterestFragment);
}
