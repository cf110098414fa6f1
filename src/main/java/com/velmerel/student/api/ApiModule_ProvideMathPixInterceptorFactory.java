/*
 * Supplies a MathPixInterceptor with no inputs by calling
 * ApiModule.INSTANCE.provideMathPixInterceptor and throwing on null. Every create() call returns
 * the same factory object, held by InstanceHolder.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMathPixInterceptorFactory implements Factory<MathPixInterceptor> {
  @Override
  public MathPixInterceptor get() {
    return provideMathPixInterceptor();
  }

  public static ApiModule_ProvideMathPixInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MathPixInterceptor provideMathPixInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMathPixInterceptor());
  }

  /**
   * Initialized once, on the first use of create(), under Java's class initialization guarantee.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideMathPixInterceptorFactory INSTANCE = new ApiModule_ProvideMathPixInterceptorFactory();
  }
}
