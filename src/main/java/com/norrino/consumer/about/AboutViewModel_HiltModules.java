/*
 * Holds two Dagger modules that register AboutViewModel with Hilt's ViewModel lookup. BindsModule
 * puts the view model into a map of ViewModel bindings keyed by its class name. KeyModule adds the
 * same name to a set of keys.
 */
package com.norrino.consumer.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule exactly, so that a name taken from the key set
      // finds its entry in the ViewModel map.
      return "com.norrino.consumer.about.AboutViewModel";
    }
  }
}
