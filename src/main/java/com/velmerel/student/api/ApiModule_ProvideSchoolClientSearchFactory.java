/*
 * Derives the school Index from a ClientSearch. get() pulls the client from its provider and
 * passes it to ApiModule.INSTANCE.provideSchoolClientSearch, and it throws if that returns null.
 * The static provideSchoolClientSearch does the same for a caller that already holds a
 * ClientSearch. It matches the book factory except for the module method it calls.
 */
package com.velmerel.student.api;

import com.algolia.search.client.ClientSearch;
import com.algolia.search.client.Index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSchoolClientSearchFactory implements Factory<Index> {
  private final Provider<ClientSearch> algoliaClientSearchProvider;

  public ApiModule_ProvideSchoolClientSearchFactory(
      Provider<ClientSearch> algoliaClientSearchProvider) {
    this.algoliaClientSearchProvider = algoliaClientSearchProvider;
  }

  @Override
  public Index get() {
    return provideSchoolClientSearch(algoliaClientSearchProvider.get());
  }

  public static ApiModule_ProvideSchoolClientSearchFactory create(
      Provider<ClientSearch> algoliaClientSearchProvider) {
    return new ApiModule_ProvideSchoolClientSearchFactory(algoliaClientSearchProvider);
  }

  public static Index provideSchoolClientSearch(ClientSearch algoliaClientSearch) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSchoolClientSearch(algoliaClientSearch));
  }
}
