/*
 * Exposes KeyModule.provide as a Dagger Factory of String that yields the ABTestsConfigViewModel
 * key name. Every call to create shares one stateless instance.
 */
package com.norrino.consumer.abtesting.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ABTestsConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the constant returned here never
    // is.
    return Preconditions.checkNotNullFromProvides(ABTestsConfigViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder is initialized on the first read of INSTANCE, so the single instance is
  // created lazily and thread-safely.
  private static final class InstanceHolder {
    private static final ABTestsConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ABTestsConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
