/*
 * Registers CombinedMatchResultsViewModel under its fully qualified class name. BindsModule adds
 * the view model to a ViewModel map keyed by that name, and KeyModule adds the same name to a set
 * of strings.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CombinedMatchResultsViewModel_HiltModules {
  private CombinedMatchResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel")
    public abstract ViewModel binds(CombinedMatchResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey on binds character for character. Otherwise the set
      // entry and the map key would not correspond.
      return "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel";
    }
  }
}
