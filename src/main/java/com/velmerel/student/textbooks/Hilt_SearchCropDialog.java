package com.velmerel.student.textbooks;

import com.velmerel.student.general.CropperCropDialog;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SearchCropDialog extends CropperCropDialog {
  private boolean injected = false;

  Hilt_SearchCropDialog() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes the first call to inject() the only one that injects; later calls return at
    // once.
    if (!injected) {
      injected = true;
      ((SearchCropDialog_GeneratedInjector) this.generatedComponent()).injectSearchCropDialog(UnsafeCasts.<SearchCropDialog>unsafeCast(this));
    }
  }
}
