/*
 * Registers HomeViewModel twice. BindsModule adds it to a map of ViewModel bindings under its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule character for character, or the set entry and
      // the map key would differ.
      return "com.norrino.consumer.home.HomeViewModel";
    }
  }
}
