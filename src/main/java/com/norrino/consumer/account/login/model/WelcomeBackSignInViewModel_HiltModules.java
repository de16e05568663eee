/*
 * Registers WelcomeBackSignInViewModel with Dagger through two modules. One binds it into a map of
 * ViewModel keyed by its class-name string, and the other adds that same string to a set of keys.
 */
package com.norrino.consumer.account.login.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeBackSignInViewModel_HiltModules {
  private WelcomeBackSignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string character for character, or the map entry and the key
     * set no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel")
    public abstract ViewModel binds(WelcomeBackSignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel";
    }
  }
}
