/*
 * Serves the string returned by AngiKeyViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory. get and provide call the module method each time and reject a null result through
 * Preconditions.
 */
package com.norrino.consumer.angikey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AngiKeyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AngiKeyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AngiKeyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on its first access, so create always returns a single lazily
   * built instance.
   */
  private static final class InstanceHolder {
    private static final AngiKeyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AngiKeyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
