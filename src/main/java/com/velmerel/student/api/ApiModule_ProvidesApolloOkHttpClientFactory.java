/*
 * Supplies the OkHttpClient used for Apollo GraphQL calls. get() resolves the logging interceptor
 * and the AuthenticationInterceptor from their providers and hands both to ApiModule's provider
 * method, which builds the client. create() wires the providers, and the static method allows the
 * call without a factory.
 */
package com.velmerel.student.api;

import com.velmerel.student.authentication.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the Apollo OkHttpClient from the two interceptors it is given.
 */
public final class ApiModule_ProvidesApolloOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This is the logging interceptor provider, the same type that the other client factories take.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This provider supplies the authentication interceptor; the default client factory takes the
   * same type.
   */
  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public ApiModule_ProvidesApolloOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved freshly on each call, so reuse of the client depends on the
    // component's scoping, not on this factory.
    return providesApolloOkHttpClient(httpLoggingInterceptorProvider.get(), authenticationInterceptorProvider.get());
  }

  public static ApiModule_ProvidesApolloOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    // The factory only stores the providers; nothing is resolved until get().
    return new ApiModule_ProvidesApolloOkHttpClientFactory(httpLoggingInterceptorProvider, authenticationInterceptorProvider);
  }

  public static OkHttpClient providesApolloOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesApolloOkHttpClient(httpLoggingInterceptor, authenticationInterceptor));
  }
}
