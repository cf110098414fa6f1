/*
 * Registers AceViewModel with Dagger in two halves. BindsModule adds it to a string-keyed map of
 * ViewModel, and KeyModule adds the same class-name string to a set of strings.
 */
package com.velmerel.student.ace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AceViewModel_HiltModules {
  private AceViewModel_HiltModules() { }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.ace.AceViewModel")
    public abstract ViewModel binds(AceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey in BindsModule, so that the set entry names
      // the map entry.
      return "com.velmerel.student.ace.AceViewModel";
    }
  }
}
