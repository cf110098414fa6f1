package com.velmerel.student.textbooks;

import com.velmerel.student.general.CropperCropFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_TextbooksCropFragment extends CropperCropFragment {
  private boolean injected = false;

  Hilt_TextbooksCropFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TextbooksCropFragment_GeneratedInjector) this.generatedComponent()).injectTextbooksCropFragment(UnsafeCasts.<TextbooksCropFragment>unsafeCast(this));
    }
  }
}
