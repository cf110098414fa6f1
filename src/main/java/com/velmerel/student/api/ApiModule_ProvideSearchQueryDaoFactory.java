/*
 * Supplies SearchQueryDao. Each get() pulls the database from its provider and passes it to
 * ApiModule's provider method, with a null check on the result. create() wraps the provider, and
 * the static method allows the call without a factory.
 */
package com.velmerel.student.api;

import com.velmerel.student.general.data.SearchQueryDao;
import com.velmerel.student.general.data.VelmerelStudentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the DAO off the database it is given.
 */
public final class ApiModule_ProvideSearchQueryDaoFactory implements Factory<SearchQueryDao> {
  /**
   * The database is fetched only when a DAO is requested, not when the factory is built.
   */
  private final Provider<VelmerelStudentDatabase> databaseProvider;

  public ApiModule_ProvideSearchQueryDaoFactory(Provider<VelmerelStudentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchQueryDao get() {
    // Every call goes back to the provider, so whether the same database is reused depends on how
    // that provider is scoped.
    return provideSearchQueryDao(databaseProvider.get());
  }

  public static ApiModule_ProvideSearchQueryDaoFactory create(Provider<VelmerelStudentDatabase> databaseProvider) {
    return new ApiModule_ProvideSearchQueryDaoFactory(databaseProvider);
  }

  public static SearchQueryDao provideSearchQueryDao(VelmerelStudentDatabase database) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSearchQueryDao(database));
  }
}
