/*
 * Dagger factory that exposes a KeycloakService under its KeycloakServiceInterface type by passing
 * the implementation to AuthenticationModule.bindKeycloakService. get() asks the implementation's
 * provider first, so each request for the interface also resolves a KeycloakService. A null from
 * the module ends in a NullPointerException from Preconditions. The factory holds no result of its
 * own.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.authentication.oidc.KeycloakService;
import com.norrino.consumer.authentication.oidc.KeycloakServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_BindKeycloakServiceFactory implements Factory<KeycloakServiceInterface> {
  private final AuthenticationModule module;

  private final Provider<KeycloakService> implProvider;

  public AuthenticationModule_BindKeycloakServiceFactory(AuthenticationModule module, Provider<KeycloakService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public KeycloakServiceInterface get() {
    return bindKeycloakService(module, implProvider.get());
  }

  public static AuthenticationModule_BindKeycloakServiceFactory create(AuthenticationModule module, Provider<KeycloakService> implProvider) {
    return new AuthenticationModule_BindKeycloakServiceFactory(module, implProvider);
  }

  public static KeycloakServiceInterface bindKeycloakService(AuthenticationModule instance, KeycloakService impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindKeycloakService(impl));
  }
}
