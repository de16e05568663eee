/*
 * Registers FixedPriceNavigationViewModel in Hilt's map of view models under its fully qualified
 * class name, and adds the same name to a set of keys.
 */
package com.norrino.consumer.fixedpricepath.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FixedPriceNavigationViewModel_HiltModules {
  private FixedPriceNavigationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one returned by KeyModule.provide; moving or renaming the
     * class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel")
    public abstract ViewModel binds(FixedPriceNavigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel";
    }
  }
}
