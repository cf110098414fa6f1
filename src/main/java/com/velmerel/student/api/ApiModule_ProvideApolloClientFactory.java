/*
 * Produces an ApolloClient from an OkHttpClient. On every call, get() fetches the client from its
 * provider and passes it to ApiModule.INSTANCE.provideApolloClient. The static method throws
 * instead of returning null. Whether each call yields a fresh ApolloClient depends on the module
 * method and on the provider's scope.
 */
package com.velmerel.student.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApolloClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    return provideApolloClient(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApolloClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApolloClientFactory(okHttpClientProvider);
  }

  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApolloClient(okHttpClient));
  }
}
