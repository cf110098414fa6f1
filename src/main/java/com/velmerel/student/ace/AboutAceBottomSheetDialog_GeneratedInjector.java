/*
 * Declares one method that fills in the dependencies of an AboutAceBottomSheetDialog instance it
 * is given.
 */
package com.velmerel.student.ace;

public interface AboutAceBottomSheetDialog_GeneratedInjector {
  void injectAboutAceBottomSheetDialog(AboutAceBottomSheetDialog aboutAceBottomSheetDialog);
}
