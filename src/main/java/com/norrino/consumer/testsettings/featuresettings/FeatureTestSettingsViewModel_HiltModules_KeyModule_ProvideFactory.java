/*
 * Supplies the FeatureTestSettingsViewModel key string as a Dagger Factory. create always returns
 * one instance held in a nested class, and get calls the static provide.
 */
package com.norrino.consumer.testsettings.featuresettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeatureTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Checks that KeyModule.provide returned a non-null string before it is handed to Dagger.
    return Preconditions.checkNotNullFromProvides(FeatureTestSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when the holder class is first used through create.
   */
  private static final class InstanceHolder {
    private static final FeatureTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
