/*
 * Supplies KeyModule's class-name string as a Dagger Factory through one shared instance. The
 * InstanceHolder class is initialized only when create first reads it, which gives a lazy
 * singleton without locking. provide() throws if the module ever returns null.
 */
package com.norrino.consumer.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "MissingJavadoc"
})
public final class OnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
