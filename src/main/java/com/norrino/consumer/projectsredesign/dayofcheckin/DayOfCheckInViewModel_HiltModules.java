/*
 * Registers DayOfCheckInViewModel with Hilt through two Dagger modules that must agree on one
 * string: KeyModule adds the class's fully qualified name to a set of strings, and BindsModule
 * places the view model into a ViewModel map under that same name as its key.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DayOfCheckInViewModel_HiltModules {
  private DayOfCheckInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this text identical to the @StringKey in BindsModule; otherwise the set entry and the
      // map key stop matching.
      return "com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel")
    public abstract ViewModel binds(DayOfCheckInViewModel vm);
  }
}
