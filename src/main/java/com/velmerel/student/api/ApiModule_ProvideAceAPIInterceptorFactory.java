/*
 * Produces an AceAPIInterceptor from a Context. On each call, get() takes a Context from the
 * stored provider and hands it to ApiModule.INSTANCE.provideAceAPIInterceptor. The static
 * provideAceAPIInterceptor throws if that method returns null, so a null never reaches the
 * injection site.
 */
package com.velmerel.student.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAceAPIInterceptorFactory implements Factory<AceAPIInterceptor> {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideAceAPIInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AceAPIInterceptor get() {
    return provideAceAPIInterceptor(contextProvider.get());
  }

  public static ApiModule_ProvideAceAPIInterceptorFactory create(Provider<Context> contextProvider) {
    return new ApiModule_ProvideAceAPIInterceptorFactory(contextProvider);
  }

  public static AceAPIInterceptor provideAceAPIInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAceAPIInterceptor(context));
  }
}
