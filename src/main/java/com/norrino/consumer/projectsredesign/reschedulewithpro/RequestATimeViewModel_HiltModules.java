/*
 * Registers RequestATimeViewModel with Hilt's view model support. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestATimeViewModel_HiltModules {
  private RequestATimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one KeyModule returns, or the map entry and the set entry
     * will not match up.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel")
    public abstract ViewModel binds(RequestATimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel";
    }
  }
}
