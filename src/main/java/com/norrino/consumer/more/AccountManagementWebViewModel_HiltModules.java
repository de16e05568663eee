/*
 * Declares two Dagger modules, both keyed by AccountManagementWebViewModel's class through
 * @LazyClassKey. KeyModule puts a constant true into a map under that key. BindsModule puts the
 * view model itself into a map of ViewModel under the same key, so an entry for this class can be
 * found in either map.
 */
package com.norrino.consumer.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountManagementWebViewModel_HiltModules {
  /**
   * The private constructor means this outer holder is never instantiated. It only groups the two
   * nested modules.
   */
  private AccountManagementWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountManagementWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountManagementWebViewModel.class)
    public abstract ViewModel binds(AccountManagementWebViewModel viewModel);
  }
}
