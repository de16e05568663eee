/*
 * Binds KeycloakUtilsInterface to KeycloakUtils. get obtains a KeycloakUtils from its provider and
 * passes it through the module's provideKeycloakUtils. The result is checked for null before it is
 * returned.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.authentication.oidc.KeycloakUtils;
import com.norrino.consumer.authentication.oidc.KeycloakUtilsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideKeycloakUtilsFactory implements Factory<KeycloakUtilsInterface> {
  private final AuthenticationModule module;

  /**
   * The provider decides whether each get sees a new KeycloakUtils or a shared one. This factory
   * keeps no instance of its own.
   */
  private final Provider<KeycloakUtils> implProvider;

  public AuthenticationModule_ProvideKeycloakUtilsFactory(AuthenticationModule module, Provider<KeycloakUtils> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public KeycloakUtilsInterface get() {
    return provideKeycloakUtils(module, implProvider.get());
  }

  public static AuthenticationModule_ProvideKeycloakUtilsFactory create(AuthenticationModule module, Provider<KeycloakUtils> implProvider) {
    return new AuthenticationModule_ProvideKeycloakUtilsFactory(module, implProvider);
  }

  public static KeycloakUtilsInterface provideKeycloakUtils(AuthenticationModule instance, KeycloakUtils impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeycloakUtils(impl));
  }
}
