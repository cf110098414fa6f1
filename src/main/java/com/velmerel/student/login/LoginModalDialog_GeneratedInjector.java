/*
 * Declares one method that injects members into a given LoginModalDialog.
 */
package com.velmerel.student.login;

public interface LoginModalDialog_GeneratedInjector {
  void injectLoginModalDialog(LoginModalDialog loginModalDialog);
}
