/*
 * Builds the Retrofit that ApiModule.INSTANCE.provideMathPixRetrofit returns, from an OkHttpClient
 * that get() requests from its provider on each call. The result has the same Retrofit type as the
 * Ace and Velmerel Retrofit factories. The bindings that wire them decide which one a consumer
 * receives, not this class.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMathPixRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideMathPixRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideMathPixRetrofit(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideMathPixRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideMathPixRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideMathPixRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMathPixRetrofit(okHttpClient));
  }
}
