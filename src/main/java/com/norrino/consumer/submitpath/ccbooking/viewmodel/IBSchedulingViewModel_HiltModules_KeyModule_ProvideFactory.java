/*
 * Supplies the view model's key string from KeyModule.provide, failing if that returns null.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IBSchedulingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IBSchedulingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one shared instance. The holder class loads on first use, so the instance
    // is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IBSchedulingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The factory holds no state, so one instance serves all callers.
     */
    private static final IBSchedulingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IBSchedulingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
