/*
 * Registers UnassignProCancelInterceptViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule places the instance into a map of ViewModel keyed by its class name.
 * KeyModule adds the same name to a set of keys.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnassignProCancelInterceptViewModel_HiltModules {
  private UnassignProCancelInterceptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel")
    public abstract ViewModel binds(UnassignProCancelInterceptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel";
    }
  }
}
