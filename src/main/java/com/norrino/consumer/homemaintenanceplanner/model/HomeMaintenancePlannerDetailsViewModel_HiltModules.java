/*
 * Registers the details view model with Dagger in two ways. BindsModule adds it to a ViewModel map
 * under its fully qualified class name. KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeMaintenancePlannerDetailsViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private HomeMaintenancePlannerDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same text, so changing one
     * without the other puts them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel")
    public abstract ViewModel binds(HomeMaintenancePlannerDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel";
    }
  }
}
