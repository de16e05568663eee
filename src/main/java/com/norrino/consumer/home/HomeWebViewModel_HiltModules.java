/*
 * Registers HomeWebViewModel in two Dagger multibinding maps under the same lazy class key.
 * BindsModule puts the view model into a map of ViewModel values, and KeyModule puts the constant
 * true into a map of Boolean values.
 */
package com.norrino.consumer.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeWebViewModel_HiltModules {
  private HomeWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeWebViewModel.class)
    public abstract ViewModel binds(HomeWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
