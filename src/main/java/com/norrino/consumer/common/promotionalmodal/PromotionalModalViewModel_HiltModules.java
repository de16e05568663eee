/*
 * Registers PromotionalModalViewModel with Hilt's view-model lookup in two halves. BindsModule
 * puts the view model into a string-keyed map in the ViewModelComponent under its fully qualified
 * class name. KeyModule adds that same name to a key set in the ActivityRetainedComponent. The two
 * string literals must stay identical, because the set and the map are matched by this name.
 */
package com.norrino.consumer.common.promotionalmodal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionalModalViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder from being instantiated, so only its nested
   * modules are used.
   */
  private PromotionalModalViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PromotionalModalViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel";
    }
  }
}
