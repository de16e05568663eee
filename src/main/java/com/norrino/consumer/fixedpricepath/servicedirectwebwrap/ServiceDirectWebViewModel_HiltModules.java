/*
 * Declares two Dagger modules that register ServiceDirectWebViewModel under one @LazyClassKey.
 * BindsModule adds the view model to a map of ViewModel, and KeyModule adds the value true to a
 * Boolean map under the same class key.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceDirectWebViewModel_HiltModules {
  private ServiceDirectWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceDirectWebViewModel.class)
    public abstract ViewModel binds(ServiceDirectWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceDirectWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
