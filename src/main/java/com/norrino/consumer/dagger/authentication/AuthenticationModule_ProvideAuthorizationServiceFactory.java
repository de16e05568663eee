/*
 * Dagger factory for the AppAuth AuthorizationService, which AuthenticationModule builds from a
 * Context and the AppAuthConfiguration. get() resolves the Context first and the configuration
 * second, then calls the module with both. A null from the module becomes a NullPointerException.
 * The factory holds no result, so whether one service is shared depends on the component's
 * scoping.
 */
package com.norrino.consumer.dagger.authentication;

import android.content.Context;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AuthenticationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the client configuration passed as the module's second argument; it is resolved on
   * each get(), before the module is called.
   */
  private final Provider<AppAuthConfiguration> clientConfigurationProvider;

  public AuthenticationModule_ProvideAuthorizationServiceFactory(AuthenticationModule module, Provider<Context> contextProvider, Provider<AppAuthConfiguration> clientConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientConfigurationProvider = clientConfigurationProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(module, contextProvider.get(), clientConfigurationProvider.get());
  }

  public static AuthenticationModule_ProvideAuthorizationServiceFactory create(AuthenticationModule module, Provider<Context> contextProvider, Provider<AppAuthConfiguration> clientConfigurationProvider) {
    return new AuthenticationModule_ProvideAuthorizationServiceFactory(module, contextProvider, clientConfigurationProvider);
  }

  public static AuthorizationService provideAuthorizationService(AuthenticationModule instance, Context context, AppAuthConfiguration clientConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationService(context, clientConfiguration));
  }
}
