/*
 * Wraps PublicProfileViewModel's key string from KeyModule in a Dagger Factory. Both get and the
 * static provide return it after a null check that throws if it is null.
 */
package com.velmerel.student.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PublicProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds the single shared instance once, when create is first called.
   */
  private static final class InstanceHolder {
    private static final PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
