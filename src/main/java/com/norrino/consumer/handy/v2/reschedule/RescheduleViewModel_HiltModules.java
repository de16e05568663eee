/*
 * Registers RescheduleViewModel under its fully qualified class name. BindsModule adds it to a
 * string-keyed map of ViewModel, and KeyModule adds the same string to a set. The two literals
 * must match, so moving or renaming the class requires changing both.
 */
package com.norrino.consumer.handy.v2.reschedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleViewModel_HiltModules {
  /**
   * Private because this class only groups the two modules and is never instantiated.
   */
  private RescheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel")
    public abstract ViewModel binds(RescheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel";
    }
  }
}
