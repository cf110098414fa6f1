/*
 * Supplies the default OkHttpClient. get() resolves the logging interceptor and the
 * AuthenticationInterceptor from their providers and passes them to ApiModule's provider method.
 * create() wires the two providers, and the static method allows the call with concrete instances.
 */
package com.velmerel.student.api;

import com.velmerel.student.authentication.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the default OkHttpClient from the two interceptors it is given.
 */
public final class ApiModule_ProvidesDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The logging interceptor is shared in type with the Apollo, Ace API, MathPix and Velmerel API
   * client factories.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This is the same interceptor type that the Apollo client factory takes.
   */
  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public ApiModule_ProvidesDefaultOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, logging first, so each get() reaches the module
    // anew.
    return providesDefaultOkHttpClient(httpLoggingInterceptorProvider.get(), authenticationInterceptorProvider.get());
  }

  public static ApiModule_ProvidesDefaultOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    // Construction only stores the providers and resolves nothing.
    return new ApiModule_ProvidesDefaultOkHttpClientFactory(httpLoggingInterceptorProvider, authenticationInterceptorProvider);
  }

  public static OkHttpClient providesDefaultOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesDefaultOkHttpClient(httpLoggingInterceptor, authenticationInterceptor));
  }
}
