/*
 * Supplies CureFailViewModel's key string through a single shared factory. create() returns the
 * holder's instance, and get() delegates to provide().
 */
package com.norrino.consumer.submitpath.view.cure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CureFailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CureFailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule returns null.
    return Preconditions.checkNotNullFromProvides(CureFailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CureFailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CureFailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
