/*
 * Supplies the ConsumerTestSettingsViewModel key string as a Dagger Factory. create always returns
 * the one instance kept in the holder class, and get delegates to the static provide.
 */
package com.norrino.consumer.testsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumerTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConsumerTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide in a not-null check, so a null key fails at this point when it is
    // requested.
    return Preconditions.checkNotNullFromProvides(ConsumerTestSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when the holder class is first used through create.
   */
  private static final class InstanceHolder {
    private static final ConsumerTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumerTestSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
