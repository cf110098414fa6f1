/*
 * Supplies VelmerelAPIDataSource. Each get() pulls a VelmerelAPIService from its provider and
 * passes it to ApiModule's provider method, with a null check on the result. create() wraps the
 * provider, and the static method allows the same call without a factory.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the VelmerelAPIService it is given.
 */
public final class ApiModule_ProvidesVelmerelAPIDataSourceFactory implements Factory<VelmerelAPIDataSource> {
  /**
   * The service is fetched only when a data source is requested, not when the factory is built.
   */
  private final Provider<VelmerelAPIService> velmerelAPIServiceProvider;

  public ApiModule_ProvidesVelmerelAPIDataSourceFactory(Provider<VelmerelAPIService> velmerelAPIServiceProvider) {
    this.velmerelAPIServiceProvider = velmerelAPIServiceProvider;
  }

  @Override
  public VelmerelAPIDataSource get() {
    // The provider is consulted on every call, so whether the same service instance is reused
    // depends on its scoping.
    return providesVelmerelAPIDataSource(velmerelAPIServiceProvider.get());
  }

  public static ApiModule_ProvidesVelmerelAPIDataSourceFactory create(Provider<VelmerelAPIService> velmerelAPIServiceProvider) {
    return new ApiModule_ProvidesVelmerelAPIDataSourceFactory(velmerelAPIServiceProvider);
  }

  public static VelmerelAPIDataSource providesVelmerelAPIDataSource(VelmerelAPIService velmerelAPIService) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesVelmerelAPIDataSource(velmerelAPIService));
  }
}
