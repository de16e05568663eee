/*
 * Supplies KeyModule's constant true as a Factory<Boolean>, sharing a single factory instance
 * through a holder class.
 */
package com.norrino.consumer.home;

import dagger.internal.Factory;

public final class HomeWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so the shared instance is built at that
   * point and only once.
   */
  private static final class InstanceHolder {
    static final HomeWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
