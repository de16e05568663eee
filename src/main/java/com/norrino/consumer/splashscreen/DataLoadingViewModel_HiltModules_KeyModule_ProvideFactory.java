/*
 * Wraps KeyModule.provide() in a Dagger Factory<String> and hands out one shared instance, which a
 * holder class creates lazily.
 */
package com.norrino.consumer.splashscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataLoadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. provide() returns a
    // string literal, so this check never fails here.
    return Preconditions.checkNotNullFromProvides(DataLoadingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first reads this holder, and JVM class initialisation
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DataLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataLoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
