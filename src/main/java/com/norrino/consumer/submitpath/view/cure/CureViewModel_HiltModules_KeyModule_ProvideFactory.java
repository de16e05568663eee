/*
 * Supplies CureViewModel's key string through one shared factory. create() returns the holder's
 * instance, and get() forwards to provide().
 */
package com.norrino.consumer.submitpath.view.cure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule returns null.
    return Preconditions.checkNotNullFromProvides(CureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
