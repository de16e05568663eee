/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared, stateless factory
 * instance.
 */
package com.norrino.consumer.more;

import dagger.internal.Factory;

public final class AccountManagementWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide(), so every call yields Boolean.TRUE.
    return provide();
  }

  public static AccountManagementWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller receives the same instance. The factory holds no fields, so sharing it carries
    // no state between users.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountManagementWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class, and with it INSTANCE, on first access, which happens on
   * the first create() call.
   */
  private static final class InstanceHolder {
    static final AccountManagementWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountManagementWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
