/*
 * Holds two Hilt modules that register FeatureTestSettingsViewModel under its fully qualified
 * class name. KeyModule adds the name to a set of keys, and BindsModule puts the view model into a
 * map under that same string.
 */
package com.norrino.consumer.testsettings.featuresettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeatureTestSettingsViewModel_HiltModules {
  private FeatureTestSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so the set entry and the map entry
      // refer to the same view model.
      return "com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel")
    public abstract ViewModel binds(FeatureTestSettingsViewModel vm);
  }
}
