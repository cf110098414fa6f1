/*
 * Registers BootcampViewModel with Dagger under its fully qualified class name. BindsModule places
 * the instance into a string-keyed ViewModel map, and KeyModule contributes the same name to a
 * string set.
 */
package com.velmerel.student.bootcamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BootcampViewModel_HiltModules {
  private BootcampViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns exactly. A renamed or moved class
     * needs both literals changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.bootcamp.BootcampViewModel")
    public abstract ViewModel binds(BootcampViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmerel.student.bootcamp.BootcampViewModel";
    }
  }
}
