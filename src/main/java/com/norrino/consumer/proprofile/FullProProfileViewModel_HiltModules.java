/*
 * Registers the view model twice: BindsModule maps it into a ViewModel map under its class-name
 * string, and KeyModule adds that same string to a set of keys.
 */
package com.norrino.consumer.proprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullProProfileViewModel_HiltModules {
  private FullProProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.proprofile.FullProProfileViewModel")
    public abstract ViewModel binds(FullProProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character, or the set entry and the map key
      // no longer correspond.
      return "com.norrino.consumer.proprofile.FullProProfileViewModel";
    }
  }
}
