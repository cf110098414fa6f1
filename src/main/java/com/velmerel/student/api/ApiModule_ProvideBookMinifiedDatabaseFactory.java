/*
 * Supplies BookMinifiedDatabase instances to Dagger by reading a Context from the stored provider
 * on each get and passing it to ApiModule.INSTANCE.provideBookMinifiedDatabase.
 */
package com.velmerel.student.api;

import android.content.Context;

import com.velmerel.student.textbooks.data.BookMinifiedDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideBookMinifiedDatabaseFactory implements Factory<BookMinifiedDatabase> {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideBookMinifiedDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookMinifiedDatabase get() {
    // Delegates to the static method so both the instance path and the static path share the same
    // null check.
    return provideBookMinifiedDatabase(contextProvider.get());
  }

  public static ApiModule_ProvideBookMinifiedDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideBookMinifiedDatabaseFactory(contextProvider);
  }

  public static BookMinifiedDatabase provideBookMinifiedDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null database never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBookMinifiedDatabase(context));
  }
}
