/*
 * Registers SrPathWebViewModel in two Hilt maps, both keyed by its class name: one maps the key to
 * the injected instance, the other maps it to true.
 */
package com.norrino.consumer.submitpath.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SrPathWebViewModel_HiltModules {
  private SrPathWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SrPathWebViewModel.class)
    public abstract ViewModel binds(SrPathWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SrPathWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
