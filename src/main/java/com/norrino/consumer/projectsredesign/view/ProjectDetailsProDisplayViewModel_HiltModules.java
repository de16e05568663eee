/*
 * Registers ProjectDetailsProDisplayViewModel for lookup by class name. BindsModule puts the view
 * model into a map of ViewModel bindings under its fully qualified name, and KeyModule adds the
 * same name to a set of strings. The two literals must stay identical for a key to find its
 * binding. Private constructors keep both the outer class and the modules from being instantiated.
 */
package com.norrino.consumer.projectsredesign.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectDetailsProDisplayViewModel_HiltModules {
  private ProjectDetailsProDisplayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic. It only exposes the view model as a ViewModel map entry
     * keyed by the string below.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel")
    public abstract ViewModel binds(ProjectDetailsProDisplayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so it can be called without a module instance. IntoSet adds this string to the set
     * of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel";
    }
  }
}
