/*
 * Holds two Dagger modules that register PromoCodeViewModel with Hilt's view-model lookup.
 * BindsModule maps the instance under its class-name key, and KeyModule contributes the same name
 * to a string set.
 */
package com.norrino.consumer.promocode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromoCodeViewModel_HiltModules {
  private PromoCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.promocode.PromoCodeViewModel")
    public abstract ViewModel binds(PromoCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above so the set entry matches the map entry.
      return "com.norrino.consumer.promocode.PromoCodeViewModel";
    }
  }
}
