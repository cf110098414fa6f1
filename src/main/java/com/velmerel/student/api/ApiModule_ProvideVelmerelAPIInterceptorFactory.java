/*
 * Supplies a VelmerelAPIInterceptor with no inputs by delegating to
 * ApiModule.INSTANCE.provideVelmerelAPIInterceptor and rejecting a null result. create() never
 * makes a new factory and returns the instance held by InstanceHolder.
 */
package com.velmerel.student.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideVelmerelAPIInterceptorFactory implements Factory<VelmerelAPIInterceptor> {
  @Override
  public VelmerelAPIInterceptor get() {
    return provideVelmerelAPIInterceptor();
  }

  public static ApiModule_ProvideVelmerelAPIInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VelmerelAPIInterceptor provideVelmerelAPIInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVelmerelAPIInterceptor());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideVelmerelAPIInterceptorFactory INSTANCE = new ApiModule_ProvideVelmerelAPIInterceptorFactory();
  }
}
