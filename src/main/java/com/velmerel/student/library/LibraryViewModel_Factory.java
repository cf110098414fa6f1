/*
 * Builds LibraryViewModel instances for Dagger from two providers, one for an ApolloClient and one
 * for a BookMinifiedRepository. On every call, get resolves both providers and hands the results
 * to newInstance, which calls the constructor. The create method and the public constructor only
 * store the providers.
 */
package com.velmerel.student.library;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.general.data.BookMinifiedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider;

  public LibraryViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.bookMinifiedRepositoryProvider = bookMinifiedRepositoryProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Resolves the arguments in constructor order: the ApolloClient first, then the repository.
    return newInstance(apolloClientProvider.get(), bookMinifiedRepositoryProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BookMinifiedRepository> bookMinifiedRepositoryProvider) {
    return new LibraryViewModel_Factory(apolloClientProvider, bookMinifiedRepositoryProvider);
  }

  public static LibraryViewModel newInstance(ApolloClient apolloClient,
      BookMinifiedRepository bookMinifiedRepository) {
    return new LibraryViewModel(apolloClient, bookMinifiedRepository);
  }
}
