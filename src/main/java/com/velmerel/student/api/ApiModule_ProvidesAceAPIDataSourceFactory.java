/*
 * Supplies AceAPIDataSource. Each get() pulls an AceAPIService from its provider and passes it to
 * ApiModule's provider method, with a null check. create() wraps the provider, and the static
 * method allows the same call without a factory.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the AceAPIService it is given.
 */
public final class ApiModule_ProvidesAceAPIDataSourceFactory implements Factory<AceAPIDataSource> {
  /**
   * The service is fetched only when a data source is requested.
   */
  private final Provider<AceAPIService> aceAPIServiceProvider;

  public ApiModule_ProvidesAceAPIDataSourceFactory(Provider<AceAPIService> aceAPIServiceProvider) {
    this.aceAPIServiceProvider = aceAPIServiceProvider;
  }

  @Override
  public AceAPIDataSource get() {
    // Each call asks the provider again, so sharing depends on how AceAPIService is scoped.
    return providesAceAPIDataSource(aceAPIServiceProvider.get());
  }

  public static ApiModule_ProvidesAceAPIDataSourceFactory create(Provider<AceAPIService> aceAPIServiceProvider) {
    return new ApiModule_ProvidesAceAPIDataSourceFactory(aceAPIServiceProvider);
  }

  public static AceAPIDataSource providesAceAPIDataSource(AceAPIService aceAPIService) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAceAPIDataSource(aceAPIService));
  }
}
