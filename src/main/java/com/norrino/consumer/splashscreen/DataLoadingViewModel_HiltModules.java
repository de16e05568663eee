/*
 * Registers DataLoadingViewModel with Hilt through two Dagger modules. BindsModule puts the class
 * into a ViewModel map keyed by a String, and KeyModule adds the same String to a set.
 */
package com.norrino.consumer.splashscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataLoadingViewModel_HiltModules {
  private DataLoadingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.splashscreen.DataLoadingViewModel")
    public abstract ViewModel binds(DataLoadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.splashscreen.DataLoadingViewModel";
    }
  }
}
