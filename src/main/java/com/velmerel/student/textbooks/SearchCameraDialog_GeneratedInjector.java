package com.velmerel.student.textbooks;

/**
 * This class should only be injected into the corresponding component.  You should not use it
 * directly.
 */
public interface SearchCameraDialog_GeneratedInjector {
  /**
   * Member injection of this dialog goes through this method, called by the component that
   * implements the interface.
   */
  void injectSearchCameraDialog(SearchCameraDialog dialog);
}
