/*
 * Turns an OkHttpClient into the Retrofit instance that ApiModule.INSTANCE.provideAceAPIRetrofit
 * builds, and get() asks its provider for the client on each call. If the module method returns
 * null, checkNotNullFromProvides throws an exception instead of passing on a null Retrofit.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAceAPIRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideAceAPIRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideAceAPIRetrofit(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideAceAPIRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideAceAPIRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideAceAPIRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAceAPIRetrofit(okHttpClient));
  }
}
