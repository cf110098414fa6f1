/*
 * Declares injectMainActivity, which takes a MainActivity and returns nothing.
 */
package com.velmerel.student;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
