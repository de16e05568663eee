/*
 * Registers InboxWebViewModel in Hilt's view model maps, keyed lazily by its class name.
 * BindsModule places the injected instance into a map of ViewModel under that key. KeyModule
 * places a true entry under the same key into a map of booleans.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InboxWebViewModel_HiltModules {
  private InboxWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a plain ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InboxWebViewModel.class)
    public abstract ViewModel binds(InboxWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
