/*
 * Registers HubViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * instance into a string-keyed map of ViewModel bindings, and KeyModule adds the same name to a
 * set of keys.
 */
package com.velmerel.student.hub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HubViewModel_HiltModules {
  private HubViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.hub.HubViewModel")
    public abstract ViewModel binds(HubViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same string used as the map key in BindsModule, so the two must change
      // together.
      return "com.velmerel.student.hub.HubViewModel";
    }
  }
}
