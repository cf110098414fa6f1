/*
 * Builds NewQuestionViewModel instances from an ApolloClient and a MathPixDataSource, each pulled
 * from its own Provider. An instance made by create resolves both providers in get and passes the
 * values to newInstance. newInstance builds a view model directly from values already in hand.
 */
package com.velmerel.student.ask;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.api.MathPixDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewQuestionViewModel_Factory implements Factory<NewQuestionViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MathPixDataSource> mathPixDataSourceProvider;

  public NewQuestionViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mathPixDataSourceProvider = mathPixDataSourceProvider;
  }

  @Override
  public NewQuestionViewModel get() {
    // Every call resolves both providers again and returns a new view model. Sharing of the client
    // or data source across calls is decided by the providers.
    return newInstance(apolloClientProvider.get(), mathPixDataSourceProvider.get());
  }

  public static NewQuestionViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<MathPixDataSource> mathPixDataSourceProvider) {
    return new NewQuestionViewModel_Factory(apolloClientProvider, mathPixDataSourceProvider);
  }

  public static NewQuestionViewModel newInstance(ApolloClient apolloClient,
      MathPixDataSource mathPixDataSource) {
    return new NewQuestionViewModel(apolloClient, mathPixDataSource);
  }
}
