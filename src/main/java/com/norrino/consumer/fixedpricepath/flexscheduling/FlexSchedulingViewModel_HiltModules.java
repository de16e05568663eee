/*
 * Registers FlexSchedulingViewModel for Hilt's view model lookup. BindsModule maps the instance
 * under its fully qualified class name, and KeyModule contributes that same name to a string set.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSchedulingViewModel_HiltModules {
  private FlexSchedulingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match KeyModule.provide() exactly, or the two registrations would refer
     * to different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel")
    public abstract ViewModel binds(FlexSchedulingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel";
    }
  }
}
