/*
 * Supplies AskViewModel's set key as a Factory of String, shared through one lazily created
 * instance.
 */
package com.velmerel.student.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the single instance is created lazily and
    // its creation is thread-safe under JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AskViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
