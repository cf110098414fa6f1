/*
 * Supplies a ClientSearch that needs no inputs. Both get() and the static
 * provideAlgoliaClientSearch defer to ApiModule.INSTANCE.provideAlgoliaClientSearch and reject a
 * null result. create() returns the single lazily built instance from InstanceHolder.
 */
package com.velmerel.student.api;

import com.algolia.search.client.ClientSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAlgoliaClientSearchFactory implements Factory<ClientSearch> {
  @Override
  public ClientSearch get() {
    return provideAlgoliaClientSearch();
  }

  public static ApiModule_ProvideAlgoliaClientSearchFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientSearch provideAlgoliaClientSearch() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAlgoliaClientSearch());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideAlgoliaClientSearchFactory INSTANCE = new ApiModule_ProvideAlgoliaClientSearchFactory();
  }
}
