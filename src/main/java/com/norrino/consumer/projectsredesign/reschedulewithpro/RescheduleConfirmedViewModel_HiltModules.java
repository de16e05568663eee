/*
 * Registers RescheduleConfirmedViewModel with Hilt's view model support. BindsModule maps its
 * fully qualified class name to the view model in the ViewModel map. KeyModule contributes the
 * same name to a string set.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleConfirmedViewModel_HiltModules {
  private RescheduleConfirmedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to KeyModule's string so that the map entry and the set entry
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel")
    public abstract ViewModel binds(RescheduleConfirmedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel";
    }
  }
}
