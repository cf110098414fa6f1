/*
 * Supplies the SnapsolveViewModel key string to Dagger through one shared, stateless factory
 * object.
 */
package com.velmerel.student.snapsolve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide ever returns null, because a @Provides
    // method may not yield null here.
    return Preconditions.checkNotNullFromProvides(SnapsolveViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first call to create(), and JVM class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
