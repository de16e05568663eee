/*
 * Registers CategorySearchViewModel with Dagger. BindsModule adds it to a ViewModel map keyed by
 * its fully qualified class name. KeyModule puts that same name, as identical literal text, into a
 * set of strings.
 */
package com.norrino.consumer.submitpath.search.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategorySearchViewModel_HiltModules {
  /**
   * The constructor is private, so this outer class only groups the two nested modules and is
   * never instantiated.
   */
  private CategorySearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel")
    public abstract ViewModel binds(CategorySearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel";
    }
  }
}
