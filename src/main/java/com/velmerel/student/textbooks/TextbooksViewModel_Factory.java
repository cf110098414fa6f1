/*
 * Builds TextbooksViewModel objects for Dagger from six providers: an ApolloClient, the MathPix
 * and Velmerel API data sources, two repositories and an Algolia search Index. Either create wraps
 * the providers and get builds a view model on demand, or newInstance takes values that are
 * already resolved; both reach the same constructor. Argument order is fixed across the
 * constructor, get and newInstance, so adding or moving a dependency means changing all three
 * together.
 */
package com.velmerel.student.textbooks;

import com.algolia.search.client.Index;
import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.api.MathPixDataSource;
import com.velmerel.student.api.VelmerelAPIDataSource;
import com.velmerel.student.general.data.BookMinifiedRepository;
import com.velmerel.student.general.data.SearchQueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextbooksViewModel_Factory implements Factory<TextbooksViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MathPixDataSource> mathPixDataSourceProvider;

  private final Provider<VelmerelAPIDataSource> velmerelAPIDataSourceProvider;

  private final Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider;

  private final Provider<SearchQueryRepository> searchQueryRepositoryProvider;

  /**
   * Supplies the Algolia Index that is handed to the view model as its last constructor argument.
   */
  private final Provider<Index> bookClientSearchIndexProvider;

  public TextbooksViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider,
      Provider<VelmerelAPIDataSource> velmerelAPIDataSourceProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider,
      Provider<Index> bookClientSearchIndexProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mathPixDataSourceProvider = mathPixDataSourceProvider;
    this.velmerelAPIDataSourceProvider = velmerelAPIDataSourceProvider;
    this.bookMinifiedRepositoryProvider = bookMinifiedRepositoryProvider;
    this.searchQueryRepositoryProvider = searchQueryRepositoryProvider;
    this.bookClientSearchIndexProvider = bookClientSearchIndexProvider;
  }

  @Override
  public TextbooksViewModel get() {
    // Resolves all six providers once per call, left to right in constructor order. Two calls
    // therefore make twelve provider lookups and two separate view models. Whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return newInstance(apolloClientProvider.get(), mathPixDataSourceProvider.get(), velmerelAPIDataSourceProvider.get(), bookMinifiedRepositoryProvider.get(), searchQueryRepositoryProvider.get(), bookClientSearchIndexProvider.get());
  }

  public static TextbooksViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider,
      Provider<VelmerelAPIDataSource> velmerelAPIDataSourceProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider,
      Provider<Index> bookClientSearchIndexProvider) {
    // A plain wrapper over the constructor that performs no checks on the providers.
    return new TextbooksViewModel_Factory(apolloClientProvider, mathPixDataSourceProvider, velmerelAPIDataSourceProvider, bookMinifiedRepositoryProvider, searchQueryRepositoryProvider, bookClientSearchIndexProvider);
  }

  /**
   * Used when the caller already holds the values, so no provider is consulted.
   */
  public static TextbooksViewModel newInstance(ApolloClient apolloClient,
      MathPixDataSource mathPixDataSource, VelmerelAPIDataSource velmerelAPIDataSource,
      BookMinifiedRepository bookMinifiedRepository,
      SearchQueryRepository searchQueryRepository, Index bookClientSearchIndex) {
    return new TextbooksViewModel(apolloClient, mathPixDataSource, velmerelAPIDataSource, bookMinifiedRepository, searchQueryRepository, bookClientSearchIndex);
  }
}
