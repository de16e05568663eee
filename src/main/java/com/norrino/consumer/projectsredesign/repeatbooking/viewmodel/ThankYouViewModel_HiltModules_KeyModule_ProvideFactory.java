/*
 * Supplies the ThankYouViewModel key string to Dagger through KeyModule.provide, sharing one
 * factory instance among callers.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThankYouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThankYouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance from InstanceHolder, which the JVM creates lazily on first
    // access and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails on a null result. The module returns a fixed string, so the check always passes.
    return Preconditions.checkNotNullFromProvides(ThankYouViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThankYouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThankYouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
