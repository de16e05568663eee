/*
 * Exposes KeyModule's class-name string through a single shared Factory instance.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSchedulingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSchedulingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws a NullPointerException if provide() returns null, instead of handing a null
    // binding onward.
    return Preconditions.checkNotNullFromProvides(FlexSchedulingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built exactly once.
   */
  private static final class InstanceHolder {
    private static final FlexSchedulingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSchedulingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
