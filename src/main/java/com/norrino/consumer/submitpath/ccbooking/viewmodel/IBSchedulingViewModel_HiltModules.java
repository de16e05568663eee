/*
 * Registers IBSchedulingViewModel in two multibindings. BindsModule puts it into a ViewModel map
 * under its full class name, and KeyModule adds that same name to a string set. Both strings must
 * match exactly, or the set entry and the map key drift apart.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IBSchedulingViewModel_HiltModules {
  private IBSchedulingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel")
    public abstract ViewModel binds(IBSchedulingViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel";
    }
  }
}
