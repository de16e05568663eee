/*
 * Registers RecommendedProjectsViewModel with Dagger multibindings under its fully qualified class
 * name. BindsModule puts the view model into a map keyed by that string and typed as ViewModel,
 * and KeyModule adds the same string to a set of strings.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendedProjectsViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a namespace for the two nested modules only.
   */
  private RecommendedProjectsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule.provide returns, so the map entry and the set
     * entry line up by exact string equality.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel")
    public abstract ViewModel binds(RecommendedProjectsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel";
    }
  }
}
