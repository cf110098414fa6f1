/*
 * Builds LoginViewModel instances for Dagger from providers for an ApolloClient and an
 * AuthDataSource. On every call, get resolves both and passes them to newInstance, which calls the
 * constructor. The create method and the constructor only keep the providers.
 */
package com.velmerel.student.login;

import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.authentication.AuthDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public LoginViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves the arguments in constructor order: the ApolloClient first, then the
    // AuthDataSource.
    return newInstance(apolloClientProvider.get(), authDataSourceProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    return new LoginViewModel_Factory(apolloClientProvider, authDataSourceProvider);
  }

  public static LoginViewModel newInstance(ApolloClient apolloClient,
      AuthDataSource authDataSource) {
    return new LoginViewModel(apolloClient, authDataSource);
  }
}
