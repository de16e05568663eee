/*
 * Exposes KeyModule's string key as a Dagger Factory through one shared instance. provide throws
 * if the module method returns null instead of a key.
 */
package com.norrino.consumer.onboarding.v2.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingV2CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingV2CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingV2CreateAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first runs, and class initialization
   * creates it only once.
   */
  private static final class InstanceHolder {
    private static final OnboardingV2CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingV2CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
