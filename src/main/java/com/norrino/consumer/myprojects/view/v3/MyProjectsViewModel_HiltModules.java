/*
 * Registers MyProjectsViewModel through two modules. BindsModule puts the ViewModel into a map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.myprojects.view.v3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyProjectsViewModel_HiltModules {
  private MyProjectsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel")
    public abstract ViewModel binds(MyProjectsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the @StringKey on binds, so the set entry names the same map key.
      return "com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel";
    }
  }
}
