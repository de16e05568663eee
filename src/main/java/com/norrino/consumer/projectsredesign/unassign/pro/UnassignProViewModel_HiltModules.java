/*
 * Registers UnassignProViewModel for Hilt view model lookup. It binds the instance into a map of
 * ViewModel under its full class name and adds that same name to a set of keys.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnassignProViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder class from being instantiated, so only its
   * nested modules are used.
   */
  private UnassignProViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel")
    public abstract ViewModel binds(UnassignProViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel";
    }
  }
}
