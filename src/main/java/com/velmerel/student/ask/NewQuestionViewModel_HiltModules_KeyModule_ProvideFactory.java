/*
 * Supplies NewQuestionViewModel's set key as a Factory of String through one shared, lazily
 * created instance.
 */
package com.velmerel.student.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only when create first runs, so the single instance is built
    // lazily and thread-safely by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(NewQuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
