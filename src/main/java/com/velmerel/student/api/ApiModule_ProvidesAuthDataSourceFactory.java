package com.velmerel.student.api;

import com.velmerel.student.authentication.AuthDataSource;
import com.velmerel.student.authentication.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the AuthService it is given.
 */
public final class ApiModule_ProvidesAuthDataSourceFactory implements Factory<AuthDataSource> {
  private final Provider<AuthService> authServiceProvider;

  /**
   * Keeps the provider rather than a service, so nothing is resolved until get().
   */
  public ApiModule_ProvidesAuthDataSourceFactory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthDataSource get() {
    // Resolves the service anew on each call. This factory caches nothing.
    return providesAuthDataSource(authServiceProvider.get());
  }

  public static ApiModule_ProvidesAuthDataSourceFactory create(Provider<AuthService> authServiceProvider) {
    return new ApiModule_ProvidesAuthDataSourceFactory(authServiceProvider);
  }

  public static AuthDataSource providesAuthDataSource(AuthService authService) {
    // Throws at injection time if the module returns a null data source.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAuthDataSource(authService));
  }
}
