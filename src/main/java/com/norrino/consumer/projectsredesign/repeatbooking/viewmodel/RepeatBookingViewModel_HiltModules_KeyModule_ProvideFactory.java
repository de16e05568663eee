/*
 * Supplies the RepeatBookingViewModel key string to Dagger by delegating to KeyModule.provide, and
 * reuses a single factory instance.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepeatBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RepeatBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance created when InstanceHolder is first loaded; the JVM's class
    // initialisation makes this lazy and one-time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method. The module returns a constant, so this always yields
    // that string.
    return Preconditions.checkNotNullFromProvides(RepeatBookingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RepeatBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeatBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
