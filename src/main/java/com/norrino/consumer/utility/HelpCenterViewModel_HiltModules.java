/*
 * Holds two Dagger modules that register HelpCenterViewModel under one string key: BindsModule
 * adds the view model to a map of ViewModel keyed by its class name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.norrino.consumer.utility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpCenterViewModel_HiltModules {
  private HelpCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.utility.HelpCenterViewModel")
    public abstract ViewModel binds(HelpCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.utility.HelpCenterViewModel";
    }
  }
}
