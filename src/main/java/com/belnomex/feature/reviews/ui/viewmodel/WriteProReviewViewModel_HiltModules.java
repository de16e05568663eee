/*
 * Holds two Dagger modules that register WriteProReviewViewModel by its class name. KeyModule adds
 * the name to a set of strings, and BindsModule maps that name to the view model.
 */
package com.belnomex.feature.reviews.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WriteProReviewViewModel_HiltModules {
  private WriteProReviewViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, so that the set entry and the
      // map key match.
      return "com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel")
    public abstract ViewModel binds(WriteProReviewViewModel viewModel);
  }
}
