/*
 * Supplies the view model's key string from KeyModule.provide. create returns one shared factory,
 * and every get() or static provide call returns the string after checkNotNullFromProvides
 * confirms it is not null.
 */
package com.norrino.consumer.authentication.oidc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OidcNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @SuppressWarnings("unchecked")
  @Override
  public String get() {
    return provide();
  }

  public static OidcNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OidcNavigationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OidcNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OidcNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
