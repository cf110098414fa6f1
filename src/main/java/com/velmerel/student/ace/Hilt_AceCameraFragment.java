package com.velmerel.student.ace;

import com.velmerel.student.general.CropperCameraFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_AceCameraFragment extends CropperCameraFragment {
  private boolean injected = false;

  Hilt_AceCameraFragment() {
    super();
  }

  /**
   * Only the inject step is overridden here. The component comes from CropperCameraFragment
   * through generatedComponent().
   */
  @Override
  protected void inject() {
    // Guards against a second injection if the inherited attach hook runs again.
    if (!injected) {
      injected = true;
      ((AceCameraFragment_GeneratedInjector) this.generatedComponent()).injectAceCameraFragment(UnsafeCasts.<AceCameraFragment>unsafeCast(this));
    }
  }
}
