/*
 * Supplies KeyModule's boolean map entry to Dagger: get() and provide() both delegate to
 * KeyModule.provide(), which always returns true. create() hands out one shared, stateless
 * instance.
 */
package com.norrino.consumer.submitpath.webview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SrPathWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SrPathWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SrPathWebViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building INSTANCE until create() first touches it; JVM class
  // initialisation guarantees that construction happens only once.
  private static final class InstanceHolder {
    static final SrPathWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SrPathWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
