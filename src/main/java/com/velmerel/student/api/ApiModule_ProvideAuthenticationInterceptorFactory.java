/*
 * Builds an AuthenticationInterceptor from a Context. get() fetches a Context from the stored
 * provider and passes it to ApiModule.INSTANCE.provideAuthenticationInterceptor. The static
 * provideAuthenticationInterceptor can also be called directly with a Context, which skips the
 * provider. Like get(), it throws when the module method returns null.
 */
package com.velmerel.student.api;

import android.content.Context;

import com.velmerel.student.authentication.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideAuthenticationInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    return provideAuthenticationInterceptor(contextProvider.get());
  }

  public static ApiModule_ProvideAuthenticationInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideAuthenticationInterceptorFactory(contextProvider);
  }

  public static AuthenticationInterceptor provideAuthenticationInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthenticationInterceptor(context));
  }
}
