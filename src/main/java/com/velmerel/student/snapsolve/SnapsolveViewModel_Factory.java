/*
 * Builds SnapsolveViewModel objects for Dagger from three providers: an ApolloClient, a
 * MathPixDataSource and a BookMinifiedRepository. There are two ways in. Dagger can call create
 * once and then get for each request, or it can call newInstance directly with values it already
 * holds. Both paths end in the same constructor call.
 */
package com.velmerel.student.snapsolve;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.api.MathPixDataSource;
import com.velmerel.student.general.data.BookMinifiedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapsolveViewModel_Factory implements Factory<SnapsolveViewModel> {
  /**
   * Each dependency is held as a provider and not as a value, so every get() asks the provider
   * again; the factory itself stores no dependency objects.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MathPixDataSource> mathPixDataSourceProvider;

  private final Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider;

  public SnapsolveViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mathPixDataSourceProvider = mathPixDataSourceProvider;
    this.bookMinifiedRepositoryProvider = bookMinifiedRepositoryProvider;
  }

  @Override
  public SnapsolveViewModel get() {
    // Each call reads all three providers once, in constructor order, and builds a new view model,
    // so two calls build two separate objects.
    return newInstance(apolloClientProvider.get(), mathPixDataSourceProvider.get(), bookMinifiedRepositoryProvider.get());
  }

  public static SnapsolveViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    return new SnapsolveViewModel_Factory(apolloClientProvider, mathPixDataSourceProvider, bookMinifiedRepositoryProvider);
  }

  public static SnapsolveViewModel newInstance(ApolloClient apolloClient,
      MathPixDataSource mathPixDataSource, BookMinifiedRepository bookMinifiedRepository) {
    return new SnapsolveViewModel(apolloClient, mathPixDataSource, bookMinifiedRepository);
  }
}
