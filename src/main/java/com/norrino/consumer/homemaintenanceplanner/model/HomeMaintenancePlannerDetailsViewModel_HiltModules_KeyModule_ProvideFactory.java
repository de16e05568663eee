/*
 * Supplies the details view model's key string to Dagger by delegating to KeyModule.provide,
 * through one shared, lazily created instance.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMaintenancePlannerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeMaintenancePlannerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The JVM loads InstanceHolder, and so builds INSTANCE, only on the first create() call, and
    // its class initialization makes this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, instead of passing null on to
    // the set.
    return Preconditions.checkNotNullFromProvides(HomeMaintenancePlannerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeMaintenancePlannerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMaintenancePlannerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
