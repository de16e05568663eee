/*
 * Registers PriceDetailsBottomSheetViewModel with Hilt's view-model lookup through two Dagger
 * modules, both keyed by the class's fully qualified name. KeyModule adds that name to a set of
 * strings. BindsModule maps the same name to the view model, typed as a ViewModel.
 */
package com.norrino.consumer.fixedpricepath.pricedetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceDetailsBottomSheetViewModel_HiltModules {
  private PriceDetailsBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds below, so the set entry and the map entry name the
      // same view model.
      return "com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel")
    public abstract ViewModel binds(PriceDetailsBottomSheetViewModel vm);
  }
}
