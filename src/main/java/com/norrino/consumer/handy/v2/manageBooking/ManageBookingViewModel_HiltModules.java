/*
 * Registers ManageBookingViewModel under its fully qualified class name. BindsModule puts the
 * ViewModel into a string-keyed map of ViewModel, and KeyModule adds the same string to a set.
 * Both strings must stay identical, so renaming or moving the class requires updating both.
 */
package com.norrino.consumer.handy.v2.manageBooking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageBookingViewModel_HiltModules {
  /**
   * Private because this class only groups the two modules and is never instantiated.
   */
  private ManageBookingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel")
    public abstract ViewModel binds(ManageBookingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel";
    }
  }
}
