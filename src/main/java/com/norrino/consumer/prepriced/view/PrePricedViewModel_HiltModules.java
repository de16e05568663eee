/*
 * Registers PrePricedViewModel with Dagger through two modules keyed by the same class-name
 * string. One module puts the view model into a map of ViewModel, and the other adds the key to a
 * set of strings.
 */
package com.norrino.consumer.prepriced.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrePricedViewModel_HiltModules {
  private PrePricedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.prepriced.view.PrePricedViewModel")
    public abstract ViewModel binds(PrePricedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.prepriced.view.PrePricedViewModel";
    }
  }
}
