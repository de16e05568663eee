/*
 * Registers RatingsAndReviewSharedViewModel with Hilt's view model lookup through two Dagger
 * modules that share the fully qualified class name as the key.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingsAndReviewSharedViewModel_HiltModules {
  private RatingsAndReviewSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a string-keyed map of ViewModel bindings; this key must equal the
     * string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel")
    public abstract ViewModel binds(RatingsAndReviewSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel";
    }
  }
}
