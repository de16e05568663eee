/*
 * Registers BookNowProjectDetailsViewModel in the same two multibindings used for the status
 * tracker view model. KeyModule adds its fully qualified name to a set of strings, and BindsModule
 * maps that same name to the instance as a ViewModel. The set entry and the map key must be the
 * same string.
 */
package com.norrino.consumer.projectsredesign.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookNowProjectDetailsViewModel_HiltModules {
  private BookNowProjectDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel")
    public abstract ViewModel binds(BookNowProjectDetailsViewModel vm);
  }
}
