/*
 * Supplies the OkHttpClient used for the Velmerel API. get() resolves the logging interceptor and
 * the VelmerelAPIInterceptor from their providers and passes both to ApiModule's provider method,
 * which builds the client. create() wires the two providers, and the static method allows the call
 * with concrete instances.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the Velmerel API OkHttpClient from the two interceptors it is given.
 */
public final class ApiModule_ProvidesVelmerelAPIOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This logging interceptor provider has the same type as the one used by the other client
   * factories.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This provider supplies the interceptor defined in VelmerelAPIInterceptor.kt, which adds the
   * JSON, authorization and user headers.
   */
  private final Provider<VelmerelAPIInterceptor> velmerelAPIInterceptorProvider;

  public ApiModule_ProvidesVelmerelAPIOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<VelmerelAPIInterceptor> velmerelAPIInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.velmerelAPIInterceptorProvider = velmerelAPIInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, logging first, so each get() reaches the module anew
    // unless the component scopes the client.
    return providesVelmerelAPIOkHttpClient(httpLoggingInterceptorProvider.get(), velmerelAPIInterceptorProvider.get());
  }

  public static ApiModule_ProvidesVelmerelAPIOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<VelmerelAPIInterceptor> velmerelAPIInterceptorProvider) {
    return new ApiModule_ProvidesVelmerelAPIOkHttpClientFactory(httpLoggingInterceptorProvider, velmerelAPIInterceptorProvider);
  }

  public static OkHttpClient providesVelmerelAPIOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, VelmerelAPIInterceptor velmerelAPIInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesVelmerelAPIOkHttpClient(httpLoggingInterceptor, velmerelAPIInterceptor));
  }
}
