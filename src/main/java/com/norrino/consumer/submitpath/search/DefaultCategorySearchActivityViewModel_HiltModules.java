/*
 * Registers DefaultCategorySearchActivityViewModel with Dagger in two parts. BindsModule puts the
 * view model into a map of ViewModel, keyed by its fully qualified class name. KeyModule adds the
 * same name, as the same literal text, to a set of strings.
 */
package com.norrino.consumer.submitpath.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DefaultCategorySearchActivityViewModel_HiltModules {
  /**
   * The constructor is private, so the outer class only groups the two modules and is never
   * instantiated.
   */
  private DefaultCategorySearchActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel")
    public abstract ViewModel binds(DefaultCategorySearchActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel";
    }
  }
}
