/*
 * Single-method interface whose implementers receive a TextbooksCropFragment and return nothing.
 */
package com.velmerel.student.textbooks;

public interface TextbooksCropFragment_GeneratedInjector {
  void injectTextbooksCropFragment(TextbooksCropFragment textbooksCropFragment);
}
