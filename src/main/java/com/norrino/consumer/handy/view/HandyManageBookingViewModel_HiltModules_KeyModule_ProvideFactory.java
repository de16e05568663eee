/*
 * Exposes KeyModule's class-name key as a Factory<String>. get() and provide() both delegate to
 * KeyModule.provide() and reject a null result. create() hands out one shared instance.
 */
package com.norrino.consumer.handy.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandyManageBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HandyManageBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HandyManageBookingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder builds the single instance the first time create() runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final HandyManageBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HandyManageBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
