/*
 * Registers ViewPriceViewModel with Hilt's view model lookup through two Dagger modules. One binds
 * the class into a map keyed by its fully qualified name; the other adds that same name to a set
 * of keys.
 */
package com.norrino.consumer.fixedpricepath.viewprice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewPriceViewModel_HiltModules {
  private ViewPriceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the value returned by KeyModule.provide, so that the name in the
     * key set finds this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel")
    public abstract ViewModel binds(ViewPriceViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel";
    }
  }
}
