/*
 * Registers IcInterstitialViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel keyed by its fully qualified class name,
 * and KeyModule adds that same name to a set of strings. The two strings must match exactly for
 * the view model to be found.
 */
package com.norrino.consumer.ic.redone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IcInterstitialViewModel_HiltModules {
  private IcInterstitialViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.ic.redone.IcInterstitialViewModel")
    public abstract ViewModel binds(IcInterstitialViewModel icInterstitialViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.ic.redone.IcInterstitialViewModel";
    }
  }
}
