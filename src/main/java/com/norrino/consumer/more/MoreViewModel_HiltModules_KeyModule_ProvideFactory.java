/*
 * Wraps KeyModule.provide() as a stateless Factory of String, with create() always returning one
 * lazily created shared instance. Every get() and provide() call returns the module's string after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.norrino.consumer.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation runs once, so INSTANCE is built on first use of create() and then reused.
   */
  private static final class InstanceHolder {
    private static final MoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
