package com.velmerel.student.snapsolve;

import com.velmerel.student.general.CropperCameraFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SnapsolveFragment extends CropperCameraFragment {
  private boolean injected = false;

  Hilt_SnapsolveFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag limits injection to the first call, so any later call to inject() leaves the
    // injected fields as they are.
    if (!injected) {
      injected = true;
      ((SnapsolveFragment_GeneratedInjector) this.generatedComponent()).injectSnapsolveFragment(UnsafeCasts.<SnapsolveFragment>unsafeCast(this));
    }
  }
}
