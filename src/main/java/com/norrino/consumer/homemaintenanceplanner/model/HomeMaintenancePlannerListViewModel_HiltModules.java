/*
 * Registers the list view model with Dagger in two ways. BindsModule adds it to a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeMaintenancePlannerListViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private HomeMaintenancePlannerListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide are the same text, so change both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel")
    public abstract ViewModel binds(HomeMaintenancePlannerListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel";
    }
  }
}
