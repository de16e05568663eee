/*
 * Exposes KeyModule's class-name string as a Factory backed by one shared instance.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExitScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExitScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws a NullPointerException if provide() returns null, so a null is never passed on
    // as a binding.
    return Preconditions.checkNotNullFromProvides(ExitScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is created once.
   */
  private static final class InstanceHolder {
    private static final ExitScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExitScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
