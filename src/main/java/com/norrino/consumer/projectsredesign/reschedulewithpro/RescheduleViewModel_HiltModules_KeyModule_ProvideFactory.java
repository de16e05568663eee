/*
 * Supplies, as a Dagger factory of strings, the key that
 * RescheduleViewModel_HiltModules.KeyModule.provide returns, with a null check applied to it.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which the JVM builds only when InstanceHolder is first
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(RescheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
