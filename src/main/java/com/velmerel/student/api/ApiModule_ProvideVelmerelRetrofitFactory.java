/*
 * Builds a Retrofit from an OkHttpClient through ApiModule.INSTANCE.provideVelmerelRetrofit,
 * requesting the client from its provider each time get() runs. The static provideVelmerelRetrofit
 * accepts a client directly and applies the same null check, throwing rather than returning null.
 * This factory and the VelmerelAPI factory both yield Retrofit, so their bindings separate them,
 * not the type.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Separate from the VelmerelAPI Retrofit factory; it calls provideVelmerelRetrofit, not
 * provideVelmerelAPIRetrofit.
 */
public final class ApiModule_ProvideVelmerelRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideVelmerelRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideVelmerelRetrofit(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideVelmerelRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideVelmerelRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideVelmerelRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVelmerelRetrofit(okHttpClient));
  }
}
