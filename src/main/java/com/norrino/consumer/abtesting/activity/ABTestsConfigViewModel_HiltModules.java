/*
 * Registers ABTestsConfigViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name. KeyModule contributes the same name to a set of keys.
 */
package com.norrino.consumer.abtesting.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ABTestsConfigViewModel_HiltModules {
  private ABTestsConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel")
    public abstract ViewModel binds(ABTestsConfigViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule; the name in the key set is used to
      // find the binding in the map.
      return "com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel";
    }
  }
}
