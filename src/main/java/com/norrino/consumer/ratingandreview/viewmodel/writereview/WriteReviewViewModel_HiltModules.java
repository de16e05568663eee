/*
 * Two Dagger modules that register WriteReviewViewModel under its fully qualified class name.
 * BindsModule adds the view model to a map of ViewModel keyed by that name, and KeyModule adds the
 * same name to a set of strings. The two literals must match for a key from the set to locate the
 * map entry.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WriteReviewViewModel_HiltModules {
  private WriteReviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel")
    public abstract ViewModel binds(WriteReviewViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel";
    }
  }
}
