/*
 * Builds AskViewModel instances from an ApolloClient and a BookMinifiedRepository, each pulled
 * from its own Provider. An instance made by create resolves both providers in get and hands the
 * values to newInstance. newInstance builds a view model from values already in hand.
 */
package com.velmerel.student.ask;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.general.data.BookMinifiedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskViewModel_Factory implements Factory<AskViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider;

  public AskViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.bookMinifiedRepositoryProvider = bookMinifiedRepositoryProvider;
  }

  @Override
  public AskViewModel get() {
    // Each call resolves both providers again and constructs a fresh view model. Whether the
    // client or repository is shared across calls depends on the providers passed in.
    return newInstance(apolloClientProvider.get(), bookMinifiedRepositoryProvider.get());
  }

  public static AskViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    return new AskViewModel_Factory(apolloClientProvider, bookMinifiedRepositoryProvider);
  }

  public static AskViewModel newInstance(ApolloClient apolloClient,
      BookMinifiedRepository bookMinifiedRepository) {
    return new AskViewModel(apolloClient, bookMinifiedRepository);
  }
}
