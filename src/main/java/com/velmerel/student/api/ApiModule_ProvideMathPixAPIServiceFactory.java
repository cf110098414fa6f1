/*
 * Produces a MathPixService from a Retrofit. get() takes a Retrofit from the provider set at
 * construction and passes it to ApiModule.INSTANCE.provideMathPixAPIService. If that method
 * returns null, checkNotNullFromProvides throws. The Retrofit type alone does not say which
 * Retrofit binding is wired in.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMathPixAPIServiceFactory implements Factory<MathPixService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMathPixAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MathPixService get() {
    return provideMathPixAPIService(retrofitProvider.get());
  }

  public static ApiModule_ProvideMathPixAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMathPixAPIServiceFactory(retrofitProvider);
  }

  public static MathPixService provideMathPixAPIService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMathPixAPIService(retrofit));
  }
}
