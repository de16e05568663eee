/*
 * Registers AngiKeyViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package com.norrino.consumer.angikey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AngiKeyViewModel_HiltModules {
  private AngiKeyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same class-name string that KeyModule.provide adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.angikey.AngiKeyViewModel")
    public abstract ViewModel binds(AngiKeyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.angikey.AngiKeyViewModel";
    }
  }
}
