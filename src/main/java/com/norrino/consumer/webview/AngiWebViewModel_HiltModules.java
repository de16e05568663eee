/*
 * Registers AngiWebViewModel under a lazy class key in two maps. BindsModule maps the key to an
 * AngiWebViewModel.Factory bound as Object, and KeyModule maps the same key to true.
 */
package com.norrino.consumer.webview;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AngiWebViewModel_HiltModules {
  private AngiWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the factory rather than a view model, because building one requires the
     * call-time arguments that AngiWebViewModel.Factory.create takes.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AngiWebViewModel.class)
    public abstract Object bind(AngiWebViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AngiWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
