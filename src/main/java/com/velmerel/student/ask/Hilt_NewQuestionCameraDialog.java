package com.velmerel.student.ask;

import com.velmerel.student.general.CropperCameraDialog;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_NewQuestionCameraDialog extends CropperCameraDialog {
  private boolean injected = false;

  Hilt_NewQuestionCameraDialog() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes injection happen once, so fields already set are not replaced if inject() is
    // called again.
    if (!injected) {
      injected = true;
      ((NewQuestionCameraDialog_GeneratedInjector) this.generatedComponent()).injectNewQuestionCameraDialog(UnsafeCasts.<NewQuestionCameraDialog>unsafeCast(this));
    }
  }
}
