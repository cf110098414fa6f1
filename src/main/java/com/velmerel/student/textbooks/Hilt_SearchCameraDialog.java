package com.velmerel.student.textbooks;

import com.velmerel.student.general.CropperCameraDialog;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SearchCameraDialog extends CropperCameraDialog {
  private boolean injected = false;

  Hilt_SearchCameraDialog() {
    super();
  }

  @Override
  protected void inject() {
    // The flag allows injection once per instance; repeated calls to inject() return without
    // injecting again.
    if (!injected) {
      injected = true;
      ((SearchCameraDialog_GeneratedInjector) this.generatedComponent()).injectSearchCameraDialog(UnsafeCasts.<SearchCameraDialog>unsafeCast(this));
    }
  }
}
