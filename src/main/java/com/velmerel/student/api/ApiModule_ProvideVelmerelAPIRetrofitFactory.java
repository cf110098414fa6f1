/*
 * Builds a Retrofit from an OkHttpClient through ApiModule.INSTANCE.provideVelmerelAPIRetrofit.
 * get() asks the provider for the client on every call, and the static method throws if the module
 * returns null.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One of two Velmerel Retrofit factories; the two call different ApiModule methods and should not
 * be swapped.
 */
public final class ApiModule_ProvideVelmerelAPIRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideVelmerelAPIRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideVelmerelAPIRetrofit(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideVelmerelAPIRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideVelmerelAPIRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Callable without a factory instance when an OkHttpClient is already at hand; it skips the
   * provider but keeps the null check.
   */
  public static Retrofit provideVelmerelAPIRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVelmerelAPIRetrofit(okHttpClient));
  }
}
