/*
 * Registers NewQuestionViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package com.velmerel.student.ask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewQuestionViewModel_HiltModules {
  private NewQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string KeyModule.provide returns must stay identical. Moving or
     * renaming the class means changing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmerel.student.ask.NewQuestionViewModel")
    public abstract ViewModel binds(NewQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmerel.student.ask.NewQuestionViewModel";
    }
  }
}
