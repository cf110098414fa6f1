/*
 * Builds PublicProfileViewModel instances for Dagger from providers for an ApolloClient and the
 * Android Application. On every call, get resolves both and passes them to newInstance, which
 * calls the constructor. The create method and the public constructor only keep the providers.
 */
package com.velmerel.student.profile;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileViewModel_Factory implements Factory<PublicProfileViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Application> applicationProvider;

  public PublicProfileViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<Application> applicationProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublicProfileViewModel get() {
    // Resolves the arguments in constructor order: the ApolloClient first, then the Application.
    return newInstance(apolloClientProvider.get(), applicationProvider.get());
  }

  public static PublicProfileViewModel_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<Application> applicationProvider) {
    return new PublicProfileViewModel_Factory(apolloClientProvider, applicationProvider);
  }

  public static PublicProfileViewModel newInstance(ApolloClient apolloClient,
      Application application) {
    return new PublicProfileViewModel(apolloClient, application);
  }
}
