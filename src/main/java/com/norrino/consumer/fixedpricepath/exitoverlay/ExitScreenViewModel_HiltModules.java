/*
 * Registers ExitScreenViewModel for Hilt's view model lookup. BindsModule puts the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExitScreenViewModel_HiltModules {
  private ExitScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the one KeyModule.provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel")
    public abstract ViewModel binds(ExitScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel";
    }
  }
}
