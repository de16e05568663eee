/*
 * Registers TinderListViewModel with Hilt's view-model lookup under its fully qualified class
 * name. One module binds the instance into a String-keyed map and the other adds the same name to
 * a string set. The two strings must match exactly, or the key and the binding will not
 * correspond.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TinderListViewModel_HiltModules {
  private TinderListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel keyed by this class-name string.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel")
    public abstract ViewModel binds(TinderListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key above character for character.
      return "com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel";
    }
  }
}
