/*
 * Supplies KeycloakUtils, which has no dependencies: create returns the single factory held in
 * InstanceHolder, while get() makes a new KeycloakUtils on each call.
 */
package com.norrino.consumer.authentication.oidc;

import dagger.internal.Factory;

public final class KeycloakUtils_Factory implements Factory<KeycloakUtils> {
  @SuppressWarnings("unchecked")
  @Override
  public KeycloakUtils get() {
    return newInstance();
  }

  public static KeycloakUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeycloakUtils newInstance() {
    return new KeycloakUtils();
  }

  private static final class InstanceHolder {
    private static final KeycloakUtils_Factory INSTANCE = new KeycloakUtils_Factory();
  }
}
