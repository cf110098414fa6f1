/*
 * Declares one method that fills in the dependencies of an AceCropFragment instance it is given.
 */
package com.velmerel.student.ace;

public interface AceCropFragment_GeneratedInjector {
  void injectAceCropFragment(AceCropFragment aceCropFragment);
}
