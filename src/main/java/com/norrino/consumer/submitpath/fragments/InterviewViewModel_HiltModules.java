/*
 * Registers InterviewViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * a map keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.norrino.consumer.submitpath.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterviewViewModel_HiltModules {
  private InterviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.fragments.InterviewViewModel")
    public abstract ViewModel binds(InterviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds, so the key set and the map refer to the same entry.
      return "com.norrino.consumer.submitpath.fragments.InterviewViewModel";
    }
  }
}
