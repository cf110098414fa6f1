/*
 * Supplies the HTTP logging interceptor, which has no dependencies. The factory is stateless, so
 * one shared instance serves every create() call, and each get() calls ApiModule's provider
 * method.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static ApiModule_ProvidesHttpLoggingInterceptorFactory create() {
    // The same factory object is returned every time because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesHttpLoggingInterceptor());
  }

  /**
   * The JVM initializes this holder class only when create() first touches it, so the single
   * factory is created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new ApiModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
