/*
 * Declares one method that fills in the dependencies of an AcePdfFragment instance it is given.
 */
package com.velmerel.student.ace;

public interface AcePdfFragment_GeneratedInjector {
  void injectAcePdfFragment(AcePdfFragment acePdfFragment);
}
