/*
 * Builds HubViewModel instances for Dagger: get pulls an ApolloClient from the stored provider and
 * passes it to newInstance, which calls the HubViewModel constructor.
 */
package com.velmerel.student.hub;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubViewModel_Factory implements Factory<HubViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public HubViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public HubViewModel get() {
    // The provider is asked again on every get call, so nothing is cached in this factory itself.
    return newInstance(apolloClientProvider.get());
  }

  public static HubViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new HubViewModel_Factory(apolloClientProvider);
  }

  public static HubViewModel newInstance(ApolloClient apolloClient) {
    return new HubViewModel(apolloClient);
  }
}
