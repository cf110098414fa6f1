/*
 * Dagger Factory that builds MainViewModel from four dependencies. The constructor and create only
 * store providers. Each call to get asks every provider for a value at that moment and passes the
 * four values to newInstance, which calls the MainViewModel constructor. newInstance can also be
 * called directly with ready-made arguments, skipping the providers.
 */
package com.velmerel.student;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.authentication.AuthDataSource;
import com.velmerel.student.general.data.BookMinifiedRepository;
import com.velmerel.student.general.data.SearchQueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Providers are held unresolved, so no dependency is obtained until get runs. Whether repeated
  // get calls share instances depends on each provider.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider;

  private final Provider<SearchQueryRepository> searchQueryRepositoryProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public MainViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.bookMinifiedRepositoryProvider = bookMinifiedRepositoryProvider;
    this.searchQueryRepositoryProvider = searchQueryRepositoryProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public MainViewModel get() {
    // The argument order must match newInstance and the MainViewModel constructor: ApolloClient,
    // BookMinifiedRepository, SearchQueryRepository, then AuthDataSource.
    return newInstance(apolloClientProvider.get(), bookMinifiedRepositoryProvider.get(), searchQueryRepositoryProvider.get(), authDataSourceProvider.get());
  }

  // Static entry point equivalent to the constructor. It performs no checks on the providers.
  public static MainViewModel_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    return new MainViewModel_Factory(apolloClientProvider, bookMinifiedRepositoryProvider, searchQueryRepositoryProvider, authDataSourceProvider);
  }

  public static MainViewModel newInstance(ApolloClient apolloClient,
      BookMinifiedRepository bookMinifiedRepository, SearchQueryRepository searchQueryRepository,
      AuthDataSource authDataSource) {
    return new MainViewModel(apolloClient, bookMinifiedRepository, searchQueryRepository, authDataSource);
  }
}
