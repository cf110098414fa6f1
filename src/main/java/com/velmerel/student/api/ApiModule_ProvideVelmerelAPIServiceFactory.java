/*
 * Produces a VelmerelAPIService from a Retrofit. get() pulls a Retrofit from the provider passed
 * to the constructor and hands it to ApiModule.INSTANCE.provideVelmerelAPIService, and it throws
 * if the module returns null.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The result depends on which of the Velmerel Retrofit bindings is injected here.
 */
public final class ApiModule_ProvideVelmerelAPIServiceFactory implements Factory<VelmerelAPIService> {
  /**
   * Final and set only in the constructor. get() calls it afresh each time rather than caching a
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVelmerelAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerelAPIService get() {
    return provideVelmerelAPIService(retrofitProvider.get());
  }

  public static ApiModule_ProvideVelmerelAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVelmerelAPIServiceFactory(retrofitProvider);
  }

  public static VelmerelAPIService provideVelmerelAPIService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVelmerelAPIService(retrofit));
  }
}
