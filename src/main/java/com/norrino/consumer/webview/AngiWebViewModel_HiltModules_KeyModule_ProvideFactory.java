/*
 * Wraps KeyModule.provide as a Boolean factory. get boxes the module's true value, and create
 * returns one shared instance that the holder class builds when it is first accessed.
 */
package com.norrino.consumer.webview;

import dagger.internal.Factory;

public final class AngiWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AngiWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AngiWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AngiWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AngiWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
