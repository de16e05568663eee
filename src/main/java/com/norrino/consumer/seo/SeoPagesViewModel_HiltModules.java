/*
 * Registers SeoPagesViewModel with Dagger twice: BindsModule puts the instance into a String-keyed
 * ViewModel map, and KeyModule adds the same key to a String set.
 */
package com.norrino.consumer.seo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeoPagesViewModel_HiltModules {
  private SeoPagesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.seo.SeoPagesViewModel")
    public abstract ViewModel binds(SeoPagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.seo.SeoPagesViewModel";
    }
  }
}
