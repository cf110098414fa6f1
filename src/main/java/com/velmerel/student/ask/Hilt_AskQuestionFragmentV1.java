package com.velmerel.student.ask;

import com.velmerel.student.general.QAQuestionFragmentV1;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_AskQuestionFragmentV1 extends QAQuestionFragmentV1 {
  private boolean injected = false;

  Hilt_AskQuestionFragmentV1() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes injection happen once, so fields already set are not replaced if inject() is
    // called again.
    if (!injected) {
      injected = true;
      ((AskQuestionFragmentV1_GeneratedInjector) this.generatedComponent()).injectAskQuestionFragmentV1(UnsafeCasts.<AskQuestionFragmentV1>unsafeCast(this));
    }
  }
}
