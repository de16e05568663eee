/*
 * Registers ProjectDetailsStatusTrackerViewModel in two multibindings, both keyed by its fully
 * qualified class name. KeyModule adds that name to a set of strings, and BindsModule puts the
 * view model into a map of ViewModel under the same name. The two strings must stay identical, and
 * both must change if the class is moved or renamed.
 */
package com.norrino.consumer.projectsredesign.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectDetailsStatusTrackerViewModel_HiltModules {
  private ProjectDetailsStatusTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel")
    public abstract ViewModel binds(ProjectDetailsStatusTrackerViewModel vm);
  }
}
