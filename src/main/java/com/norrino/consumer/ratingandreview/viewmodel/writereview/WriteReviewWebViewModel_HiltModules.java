/*
 * Registers WriteReviewWebViewModel under the same class key in two maps. BindsModule maps the key
 * to the instance bound as ViewModel, and KeyModule maps the key to true.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WriteReviewWebViewModel_HiltModules {
  private WriteReviewWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WriteReviewWebViewModel.class)
    public abstract ViewModel binds(WriteReviewWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call, so the map entry records only that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WriteReviewWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
