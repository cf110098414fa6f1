/*
 * Supplies the OkHttpClient used for MathPix. get() resolves the logging interceptor and the
 * MathPix interceptor from their providers and passes both to ApiModule's provider method, which
 * builds the client. create() wires the providers, and the static method allows the call with
 * concrete instances.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the MathPix OkHttpClient from the two interceptors it is given.
 */
public final class ApiModule_ProvidesMathPixOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This logging interceptor provider has the same type as the one used by the other client
   * factories.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This provider supplies the interceptor that is specific to this client.
   */
  private final Provider<MathPixInterceptor> mathPixInterceptorProvider;

  public ApiModule_ProvidesMathPixOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<MathPixInterceptor> mathPixInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.mathPixInterceptorProvider = mathPixInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, logging first, so reuse of the client depends on the
    // component's scoping.
    return providesMathPixOkHttpClient(httpLoggingInterceptorProvider.get(), mathPixInterceptorProvider.get());
  }

  public static ApiModule_ProvidesMathPixOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<MathPixInterceptor> mathPixInterceptorProvider) {
    // Construction only stores the providers.
    return new ApiModule_ProvidesMathPixOkHttpClientFactory(httpLoggingInterceptorProvider, mathPixInterceptorProvider);
  }

  public static OkHttpClient providesMathPixOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, MathPixInterceptor mathPixInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesMathPixOkHttpClient(httpLoggingInterceptor, mathPixInterceptor));
  }
}
