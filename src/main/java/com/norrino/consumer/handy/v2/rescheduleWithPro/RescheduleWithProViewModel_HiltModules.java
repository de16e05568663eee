/*
 * Registers RescheduleWithProViewModel with Hilt's view model lookup. BindsModule puts it into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a
 * set of strings. Both strings must stay identical so that the name in the set matches the map
 * entry.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two nested modules; the private constructor stops it from being instantiated.
 */
public final class RescheduleWithProViewModel_HiltModules {
  private RescheduleWithProViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel")
    public abstract ViewModel binds(RescheduleWithProViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel";
    }
  }
}
