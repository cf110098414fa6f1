/*
 * Registers AskViewModel with Dagger under its fully qualified class name. One module binds the
 * instance into a string-keyed ViewModel map, and the other adds the same name to a string set.
 */
package com.velmerel.student.ask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskViewModel_HiltModules {
  private AskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns. Renaming or moving the class
     * requires updating both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.ask.AskViewModel")
    public abstract ViewModel binds(AskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmerel.student.ask.AskViewModel";
    }
  }
}
