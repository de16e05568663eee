/*
 * Registers LoginWebViewViewModel in Hilt's view model maps. BindsModule puts the instance into a
 * ViewModel map and KeyModule puts true into a Boolean map, both under the same lazy class key.
 */
package com.norrino.consumer.account.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginWebViewViewModel_HiltModules {
  /**
   * The private constructor leaves the class as a holder for the two modules.
   */
  private LoginWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginWebViewViewModel.class)
    public abstract ViewModel binds(LoginWebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginWebViewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
