/*
 * Supplies the OkHttpClient used for the Ace API. get() resolves the logging interceptor and the
 * Ace API interceptor from their providers and passes both to ApiModule's provider method, which
 * builds the client. create() wires in the two providers, and the static method allows the call
 * with concrete instances.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the Ace API OkHttpClient from the two interceptors it is given.
 */
public final class ApiModule_ProvidesAceAPIOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The logging interceptor provider is also used by the other client factories here.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This provider supplies the interceptor that is specific to this client.
   */
  private final Provider<AceAPIInterceptor> aceAPIInterceptorProvider;

  public ApiModule_ProvidesAceAPIOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AceAPIInterceptor> aceAPIInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.aceAPIInterceptorProvider = aceAPIInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, logging first, so each get() may produce a new
    // client unless the component scopes it.
    return providesAceAPIOkHttpClient(httpLoggingInterceptorProvider.get(), aceAPIInterceptorProvider.get());
  }

  public static ApiModule_ProvidesAceAPIOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AceAPIInterceptor> aceAPIInterceptorProvider) {
    return new ApiModule_ProvidesAceAPIOkHttpClientFactory(httpLoggingInterceptorProvider, aceAPIInterceptorProvider);
  }

  public static OkHttpClient providesAceAPIOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, AceAPIInterceptor aceAPIInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // client never reaches callers.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAceAPIOkHttpClient(httpLoggingInterceptor, aceAPIInterceptor));
  }
}
