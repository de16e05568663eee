/*
 * Exposes KeyModule's view-model key string as a Dagger factory. create always returns one shared
 * instance, which the InstanceHolder class builds on first use. provide passes the result through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package com.norrino.consumer.account.login.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeBackSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeBackSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WelcomeBackSignInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WelcomeBackSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeBackSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
