/*
 * Declares two Dagger modules that register MyProjectsWebViewModel in maps keyed lazily by its
 * class. One binds the instance as a ViewModel; the other adds a true value under the same key.
 */
package com.norrino.consumer.myprojects.view.v3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProjectsWebViewModel_HiltModules {
  private MyProjectsWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyProjectsWebViewModel.class)
    public abstract ViewModel binds(MyProjectsWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true, so the entry under this class key holds the same value on every
     * call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProjectsWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
