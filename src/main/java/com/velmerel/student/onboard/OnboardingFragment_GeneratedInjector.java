/*
 * Declares one method that injects members into a given OnboardingFragment.
 */
package com.velmerel.student.onboard;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
