/*
 * Registers MarketplaceProjectDetailsViewModel through two multibindings. BindsModule binds the
 * ViewModel into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings. The two literals must stay identical, including after a
 * package move.
 */
package com.norrino.consumer.projectdetails.ui.marketplace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketplaceProjectDetailsViewModel_HiltModules {
  private MarketplaceProjectDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel")
    public abstract ViewModel binds(MarketplaceProjectDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel";
    }
  }
}
