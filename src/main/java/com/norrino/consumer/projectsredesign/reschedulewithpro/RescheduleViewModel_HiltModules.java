/*
 * Registers RescheduleViewModel with Hilt's view model support. BindsModule maps the view model's
 * fully qualified class name to it in the ViewModel map. KeyModule contributes that same name to a
 * string set.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleViewModel_HiltModules {
  private RescheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns so that both registrations
     * point at the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel")
    public abstract ViewModel binds(RescheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel";
    }
  }
}
