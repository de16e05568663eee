/*
 * Supplies the list view model's key string to Dagger by delegating to KeyModule.provide, through
 * one shared, lazily created instance.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMaintenancePlannerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeMaintenancePlannerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built on the first create() call, when the JVM initializes InstanceHolder, which
    // makes this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(HomeMaintenancePlannerListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeMaintenancePlannerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMaintenancePlannerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
