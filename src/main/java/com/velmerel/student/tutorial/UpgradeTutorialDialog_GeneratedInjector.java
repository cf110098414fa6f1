/*
 * Single-method interface whose implementers receive an UpgradeTutorialDialog and return nothing.
 */
package com.velmerel.student.tutorial;

public interface UpgradeTutorialDialog_GeneratedInjector {
  void injectUpgradeTutorialDialog(UpgradeTutorialDialog upgradeTutorialDialog);
}
