/*
 * Declares one method that fills in the dependencies of an AceCameraFragment instance it is given.
 */
package com.velmerel.student.ace;

public interface AceCameraFragment_GeneratedInjector {
  void injectAceCameraFragment(AceCameraFragment aceCameraFragment);
}
