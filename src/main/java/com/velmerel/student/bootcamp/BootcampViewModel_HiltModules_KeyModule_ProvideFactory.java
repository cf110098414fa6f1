/*
 * Supplies BootcampViewModel's set key as a Factory of String, reused through one lazily created
 * instance.
 */
package com.velmerel.student.bootcamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootcampViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BootcampViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so the one instance is created lazily and
    // thread-safely through JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException should the module method return null.
    return Preconditions.checkNotNullFromProvides(BootcampViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BootcampViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BootcampViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
