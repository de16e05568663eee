/*
 * Registers HandyManageBookingViewModel with Hilt's view model lookup. BindsModule places it in a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set. Both strings must stay identical so the set entry matches the map key.
 */
package com.norrino.consumer.handy.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HandyManageBookingViewModel_HiltModules {
  private HandyManageBookingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.view.HandyManageBookingViewModel")
    public abstract ViewModel binds(HandyManageBookingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.view.HandyManageBookingViewModel";
    }
  }
}
