/*
 * Registers StartPageViewModel with Dagger. BindsModule maps it as a ViewModel under its fully
 * qualified class name, and KeyModule adds that identical name string to a set.
 */
package com.norrino.consumer.submitpath.startpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartPageViewModel_HiltModules {
  /**
   * The constructor is private, so this outer class only holds the two nested modules and is never
   * instantiated.
   */
  private StartPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.startpage.StartPageViewModel")
    public abstract ViewModel binds(StartPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.startpage.StartPageViewModel";
    }
  }
}
