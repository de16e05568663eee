/*
 * Exposes the key string from SeoPagesViewModel_HiltModules.KeyModule as a Dagger Factory; one
 * shared factory serves all callers.
 */
package com.norrino.consumer.seo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeoPagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeoPagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(SeoPagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeoPagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeoPagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
