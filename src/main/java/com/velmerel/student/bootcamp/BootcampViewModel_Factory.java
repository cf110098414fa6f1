/*
 * Builds BootcampViewModel instances from an ApolloClient pulled from a Provider. get resolves the
 * provider and delegates to newInstance, which needs only the client.
 */
package com.velmerel.student.bootcamp;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootcampViewModel_Factory implements Factory<BootcampViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public BootcampViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BootcampViewModel get() {
    // Each call resolves the provider again and constructs a new view model. Whether the client is
    // shared depends on the provider.
    return newInstance(apolloClientProvider.get());
  }

  public static BootcampViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new BootcampViewModel_Factory(apolloClientProvider);
  }

  public static BootcampViewModel newInstance(ApolloClient apolloClient) {
    return new BootcampViewModel(apolloClient);
  }
}
