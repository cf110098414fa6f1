/*
 * Produces an AceAPIService from a Retrofit. get() pulls a Retrofit from its provider and passes
 * it to ApiModule.INSTANCE.provideAceAPIService, and it fails with an exception if the result is
 * null. The binding wired into the constructor decides which Retrofit arrives, not this class.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAceAPIServiceFactory implements Factory<AceAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAceAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AceAPIService get() {
    return provideAceAPIService(retrofitProvider.get());
  }

  public static ApiModule_ProvideAceAPIServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAceAPIServiceFactory(retrofitProvider);
  }

  public static AceAPIService provideAceAPIService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAceAPIService(retrofit));
  }
}
