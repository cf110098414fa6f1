/*
 * Supplies MathPixDataSource. Each get() pulls a MathPixService from its provider and passes it to
 * ApiModule's provider method, with a null check. create() wraps the provider, and the static
 * method allows the call without a factory.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the MathPixService it is given.
 */
public final class ApiModule_ProvidesMathPixDataSourceFactory implements Factory<MathPixDataSource> {
  /**
   * The service is resolved only inside get().
   */
  private final Provider<MathPixService> mathPixServiceProvider;

  public ApiModule_ProvidesMathPixDataSourceFactory(Provider<MathPixService> mathPixServiceProvider) {
    this.mathPixServiceProvider = mathPixServiceProvider;
  }

  @Override
  public MathPixDataSource get() {
    // Each call asks the provider again, so any sharing comes from how MathPixService is scoped.
    return providesMathPixDataSource(mathPixServiceProvider.get());
  }

  public static ApiModule_ProvidesMathPixDataSourceFactory create(Provider<MathPixService> mathPixServiceProvider) {
    return new ApiModule_ProvidesMathPixDataSourceFactory(mathPixServiceProvider);
  }

  public static MathPixDataSource providesMathPixDataSource(MathPixService mathPixService) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesMathPixDataSource(mathPixService));
  }
}
