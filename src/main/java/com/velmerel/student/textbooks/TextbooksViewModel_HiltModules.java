/*
 * Registers TextbooksViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * instance into a string-keyed map of ViewModel, and KeyModule adds the same key to a set of
 * strings.
 */
package com.velmerel.student.textbooks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextbooksViewModel_HiltModules {
  private TextbooksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.textbooks.TextbooksViewModel")
    public abstract ViewModel binds(TextbooksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above so that both entries name the same view model.
      return "com.velmerel.student.textbooks.TextbooksViewModel";
    }
  }
}
