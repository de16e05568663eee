/*
 * Holds two Dagger modules that register ProjectMatchedProsViewModel with Hilt's view-model
 * lookup. BindsModule puts the instance into a ViewModel map under its class-name key, and
 * KeyModule adds the same name to a string set.
 */
package com.norrino.consumer.projectsredesignpros.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectMatchedProsViewModel_HiltModules {
  private ProjectMatchedProsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel")
    public abstract ViewModel binds(ProjectMatchedProsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above so the set entry matches the map entry.
      return "com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel";
    }
  }
}
