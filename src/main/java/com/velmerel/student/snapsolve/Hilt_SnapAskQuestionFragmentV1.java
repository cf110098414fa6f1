package com.velmerel.student.snapsolve;

import com.velmerel.student.general.QAQuestionFragmentV1;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SnapAskQuestionFragmentV1 extends QAQuestionFragmentV1 {
  private boolean injected = false;

  Hilt_SnapAskQuestionFragmentV1() {
    super();
  }

  @Override
  protected void inject() {
    // Replaces the parent's injection with this subclass's injector. The flag is set first, so
    // repeated or reentrant calls inject only once.
    if (!injected) {
      injected = true;
      ((SnapAskQuestionFragmentV1_GeneratedInjector) this.generatedComponent()).injectSnapAskQuestionFragmentV1(UnsafeCasts.<SnapAskQuestionFragmentV1>unsafeCast(this));
    }
  }
}
