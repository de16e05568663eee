/*
 * Registers RescheduleDeclinedViewModel with Hilt's view model support. BindsModule maps the view
 * model's fully qualified class name to it in the ViewModel map. KeyModule adds the same name to a
 * string set.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleDeclinedViewModel_HiltModules {
  private RescheduleDeclinedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's returned string exactly for the two registrations to
     * correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel")
    public abstract ViewModel binds(RescheduleDeclinedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel";
    }
  }
}
