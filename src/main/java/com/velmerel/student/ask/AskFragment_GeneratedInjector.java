/*
 * Declares a single method that takes an AskFragment to inject it.
 */
package com.velmerel.student.ask;

public interface AskFragment_GeneratedInjector {
  void injectAskFragment(AskFragment askFragment);
}
