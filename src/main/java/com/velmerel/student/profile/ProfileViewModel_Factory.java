/*
 * Builds ProfileViewModel instances for Dagger from three providers: an AuthDataSource, an
 * ApolloClient and an Algolia search Index. On every call, get resolves all three and passes them
 * to newInstance, which calls the ProfileViewModel constructor. The create method and the public
 * constructor only store the providers.
 */
package com.velmerel.student.profile;

import com.algolia.search.client.Index;
import com.apollographql.apollo3.ApolloClient;
import com.velmerel.student.authentication.AuthDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies the Algolia Index that becomes the constructor's schoolClientSearchIndex argument.
   */
  private final Provider<Index> schoolClientSearchIndexProvider;

  public ProfileViewModel_Factory(Provider<AuthDataSource> authDataSourceProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<Index> schoolClientSearchIndexProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.schoolClientSearchIndexProvider = schoolClientSearchIndexProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Keeps the constructor's parameter order (auth source, then client, then index). Unlike the
    // other factories here, the AuthDataSource comes before the ApolloClient.
    return newInstance(authDataSourceProvider.get(), apolloClientProvider.get(), schoolClientSearchIndexProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<AuthDataSource> authDataSourceProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<Index> schoolClientSearchIndexProvider) {
    return new ProfileViewModel_Factory(authDataSourceProvider, apolloClientProvider, schoolClientSearchIndexProvider);
  }

  public static ProfileViewModel newInstance(AuthDataSource authDataSource,
      ApolloClient apolloClient, Index schoolClientSearchIndex) {
    return new ProfileViewModel(authDataSource, apolloClient, schoolClientSearchIndex);
  }
}
