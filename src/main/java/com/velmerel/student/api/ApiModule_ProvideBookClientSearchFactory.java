/*
 * Derives the Index for books from a ClientSearch. get() pulls a ClientSearch from its provider
 * and hands it to ApiModule.INSTANCE.provideBookClientSearch, and it throws if that returns null.
 * It is built like the school factory but calls a different module method, so the two give
 * separate Index bindings of the same type.
 */
package com.velmerel.student.api;

import com.algolia.search.client.ClientSearch;
import com.algolia.search.client.Index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideBookClientSearchFactory implements Factory<Index> {
  private final Provider<ClientSearch> algoliaClientSearchProvider;

  public ApiModule_ProvideBookClientSearchFactory(
      Provider<ClientSearch> algoliaClientSearchProvider) {
    this.algoliaClientSearchProvider = algoliaClientSearchProvider;
  }

  @Override
  public Index get() {
    return provideBookClientSearch(algoliaClientSearchProvider.get());
  }

  public static ApiModule_ProvideBookClientSearchFactory create(
      Provider<ClientSearch> algoliaClientSearchProvider) {
    return new ApiModule_ProvideBookClientSearchFactory(algoliaClientSearchProvider);
  }

  public static Index provideBookClientSearch(ClientSearch algoliaClientSearch) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBookClientSearch(algoliaClientSearch));
  }
}
