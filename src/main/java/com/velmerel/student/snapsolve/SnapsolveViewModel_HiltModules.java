/*
 * Registers SnapsolveViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * instance into a string-keyed map of ViewModel, and KeyModule adds the same key string to a set
 * of strings.
 */
package com.velmerel.student.snapsolve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SnapsolveViewModel_HiltModules {
  private SnapsolveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string returned by KeyModule.provide, or the two
     * registrations no longer name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.snapsolve.SnapsolveViewModel")
    public abstract ViewModel binds(SnapsolveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmerel.student.snapsolve.SnapsolveViewModel";
    }
  }
}
