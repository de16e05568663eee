/*
 * Exposes KeyModule's boolean as a Dagger Factory: get() calls the static provide(), which
 * forwards to the module method, so it yields true on each call. create() returns one shared
 * instance rather than building a new factory.
 */
package com.norrino.consumer.submitpath.webview;

import dagger.internal.Factory;

public final class CombinedResultsWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CombinedResultsWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CombinedResultsWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    static final CombinedResultsWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombinedResultsWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
