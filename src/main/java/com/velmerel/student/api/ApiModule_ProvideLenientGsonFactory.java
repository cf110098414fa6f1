/*
 * Supplies the Gson instance that ApiModule.INSTANCE.provideLenientGson makes, taking no inputs
 * and rejecting null. create() hands out one shared factory from InstanceHolder, which is built
 * the first time create() runs.
 */
package com.velmerel.student.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLenientGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideLenientGson();
  }

  public static ApiModule_ProvideLenientGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideLenientGson() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLenientGson());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideLenientGsonFactory INSTANCE = new ApiModule_ProvideLenientGsonFactory();
  }
}
