package com.velmerel.student.snapsolve;

import com.velmerel.student.general.PracticalQuestionFragmentV1;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SnapQuestionFragmentV1 extends PracticalQuestionFragmentV1 {
  private boolean injected = false;

  Hilt_SnapQuestionFragmentV1() {
    super();
  }

  @Override
  protected void inject() {
    // Injection runs only once per instance; later calls to inject() return without touching the
    // component, whichever lifecycle path calls them.
    if (!injected) {
      injected = true;
      ((SnapQuestionFragmentV1_GeneratedInjector) this.generatedComponent()).injectSnapQuestionFragmentV1(UnsafeCasts.<SnapQuestionFragmentV1>unsafeCast(this));
    }
  }
}
