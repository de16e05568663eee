/*
 * Exposes KeyModule's class-name key as a Factory<String>. Both get() and provide() delegate to
 * KeyModule.provide() and reject a null result. create() returns one shared instance.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleWithProViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleWithProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RescheduleWithProViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create() first touches it, and JVM
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RescheduleWithProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleWithProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
