/*
 * Supplies the key string from KeyModule.provide to Dagger; create always returns one shared
 * instance, held in a nested class so it is built on first use, and provide throws if the module
 * returns null.
 */
package com.norrino.consumer.utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
