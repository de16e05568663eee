/*
 * Registers DeepLinkViewModel with Hilt. BindsModule binds it into a ViewModel map keyed by a
 * String, and KeyModule adds that same String to a set.
 */
package com.norrino.consumer.splashscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeepLinkViewModel_HiltModules {
  private DeepLinkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.splashscreen.DeepLinkViewModel")
    public abstract ViewModel binds(DeepLinkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.splashscreen.DeepLinkViewModel";
    }
  }
}
