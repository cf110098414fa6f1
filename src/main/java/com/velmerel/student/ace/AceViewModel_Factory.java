/*
 * Builds AceViewModel objects for Dagger. The constructor stores two providers. On each call,
 * get() pulls one ApolloClient and one AceAPIDataSource from them and passes both to newInstance,
 * which calls the AceViewModel constructor. The static create is a shortcut for the constructor.
 */
package com.velmerel.student.ace;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.api.AceAPIDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AceViewModel_Factory implements Factory<AceViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AceAPIDataSource> aceAPIDataSourceProvider;

  public AceViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<AceAPIDataSource> aceAPIDataSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.aceAPIDataSourceProvider = aceAPIDataSourceProvider;
  }

  @Override
  public AceViewModel get() {
    // The arguments are fetched left to right, ApolloClient first, and every get() call makes a
    // new AceViewModel.
    return newInstance(apolloClientProvider.get(), aceAPIDataSourceProvider.get());
  }

  public static AceViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<AceAPIDataSource> aceAPIDataSourceProvider) {
    return new AceViewModel_Factory(apolloClientProvider, aceAPIDataSourceProvider);
  }

  public static AceViewModel newInstance(ApolloClient apolloClient,
      AceAPIDataSource aceAPIDataSource) {
    return new AceViewModel(apolloClient, aceAPIDataSource);
  }
}
