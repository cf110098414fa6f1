/*
 * Supplies AuthService to the dependency graph. Each get() pulls a Retrofit from the held provider
 * and hands it to ApiModule's provider method. create() builds the factory around that provider,
 * and the static provideApiService() performs the same call without a factory.
 */
package com.velmerel.student.api;

import com.velmerel.student.authentication.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the AuthService from the Retrofit instance it is given; scoping to one instance is the component's.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<AuthService> {
  /**
   * This provider is asked only inside get(), so no Retrofit is resolved until an AuthService is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static AuthService provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiService(retrofit));
  }
}
