/*
 * Declares one method that injects members into a given HubFragment.
 */
package com.velmerel.student.hub;

public interface HubFragment_GeneratedInjector {
  void injectHubFragment(HubFragment hubFragment);
}
