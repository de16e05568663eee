/*
 * Registers CombinedMatchProjectDetailsViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the view model into a map of ViewModel bindings keyed by its fully
 * qualified class name. KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CombinedMatchProjectDetailsViewModel_HiltModules {
  private CombinedMatchProjectDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must equal the value returned by KeyModule.provide, so renaming or moving
     * the class requires updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel")
    public abstract ViewModel binds(CombinedMatchProjectDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static and parameter-free, so Dagger can call it without an instance of the module, whose
     * constructor is private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel";
    }
  }
}
