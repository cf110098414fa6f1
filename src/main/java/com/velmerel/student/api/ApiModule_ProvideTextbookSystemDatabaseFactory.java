/*
 * Supplies the Room database built from an Android Context. get() pulls the context from its
 * provider and passes it to ApiModule's provider method. create() wraps the provider, and the
 * static method allows the call directly.
 */
package com.velmerel.student.api;

import android.content.Context;

import com.velmerel.student.general.data.VelmerelStudentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new Room database on each get() call; the component keeps a single one.
 */
public final class ApiModule_ProvideTextbookSystemDatabaseFactory implements Factory<VelmerelStudentDatabase> {
  /**
   * The context is resolved only inside get().
   */
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideTextbookSystemDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VelmerelStudentDatabase get() {
    // A fresh context lookup and a fresh module call happen on each get(), so repeated calls
    // without scoping yield separate database objects.
    return provideTextbookSystemDatabase(contextProvider.get());
  }

  public static ApiModule_ProvideTextbookSystemDatabaseFactory create(Provider<Context> contextProvider) {
    return new ApiModule_ProvideTextbookSystemDatabaseFactory(contextProvider);
  }

  public static VelmerelStudentDatabase provideTextbookSystemDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTextbookSystemDatabase(context));
  }
}
