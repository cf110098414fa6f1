/*
 * Declares injectLauncherFragment, which takes a LauncherFragment and returns nothing.
 */
package com.velmerel.student;

public interface LauncherFragment_GeneratedInjector {
  void injectLauncherFragment(LauncherFragment launcherFragment);
}
