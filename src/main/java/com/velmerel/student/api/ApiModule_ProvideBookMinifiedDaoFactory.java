/*
 * Obtains a BookMinifiedDao from the app database. get() fetches a VelmerelStudentDatabase from
 * its provider and passes it to ApiModule.INSTANCE.provideBookMinifiedDao. A null result from the
 * module method raises an exception instead of being injected. Because the database arrives
 * through a Provider, it is requested each time get() runs, not once at construction.
 */
package com.velmerel.student.api;

import com.velmerel.student.general.data.BookMinifiedDao;
import com.velmerel.student.general.data.VelmerelStudentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideBookMinifiedDaoFactory implements Factory<BookMinifiedDao> {
  private final Provider<VelmerelStudentDatabase> databaseProvider;

  public ApiModule_ProvideBookMinifiedDaoFactory(
      Provider<VelmerelStudentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookMinifiedDao get() {
    return provideBookMinifiedDao(databaseProvider.get());
  }

  public static ApiModule_ProvideBookMinifiedDaoFactory create(
      Provider<VelmerelStudentDatabase> databaseProvider) {
    return new ApiModule_ProvideBookMinifiedDaoFactory(databaseProvider);
  }

  public static BookMinifiedDao provideBookMinifiedDao(VelmerelStudentDatabase database) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBookMinifiedDao(database));
  }
}
