/*
 * Builds KeycloakService objects, each wired with a KeycloakUtilsInterface. The provider is typed
 * to the interface, so whatever binding the container has for KeycloakUtilsInterface is resolved
 * on every get() and handed to the constructor through newInstance.
 */
package com.norrino.consumer.authentication.oidc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeycloakService_Factory implements Factory<KeycloakService> {
  private final Provider<KeycloakUtilsInterface> keycloakUtilsProvider;

  public KeycloakService_Factory(Provider<KeycloakUtilsInterface> keycloakUtilsProvider) {
    this.keycloakUtilsProvider = keycloakUtilsProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public KeycloakService get() {
    return newInstance(keycloakUtilsProvider.get());
  }

  public static KeycloakService_Factory create(
      Provider<KeycloakUtilsInterface> keycloakUtilsProvider) {
    return new KeycloakService_Factory(keycloakUtilsProvider);
  }

  public static KeycloakService newInstance(KeycloakUtilsInterface keycloakUtils) {
    return new KeycloakService(keycloakUtils);
  }
}
