package com.velmerel.student.bootcamp;

import com.velmerel.student.general.VideoPlayerFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_BootcampVideoFragment extends VideoPlayerFragment {
  private boolean injected = false;

  Hilt_BootcampVideoFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run per instance even when attach happens repeatedly.
    if (!injected) {
      injected = true;
      ((BootcampVideoFragment_GeneratedInjector) this.generatedComponent()).injectBootcampVideoFragment(UnsafeCasts.<BootcampVideoFragment>unsafeCast(this));
    }
  }
}
