/*
 * Exposes KeyModule's string key as a Dagger Factory through one shared instance. provide throws
 * if the module method returns null.
 */
package com.norrino.consumer.onboarding.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingSignInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first runs, and JVM class
   * initialization creates it only once.
   */
  private static final class InstanceHolder {
    private static final OnBoardingSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
