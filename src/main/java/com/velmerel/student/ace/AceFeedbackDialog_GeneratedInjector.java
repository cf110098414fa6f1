/*
 * Declares one method that fills in the dependencies of an AceFeedbackDialog instance it is given.
 */
package com.velmerel.student.ace;

public interface AceFeedbackDialog_GeneratedInjector {
  void injectAceFeedbackDialog(AceFeedbackDialog aceFeedbackDialog);
}
