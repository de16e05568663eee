package com.norrino.consumer.handy.photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two Dagger modules for HandyPhotosViewModel: BindsModule puts it into a ViewModel map
 * under its full class name, and KeyModule adds that same name to a string set, so both strings
 * must stay identical.
 */
public final class HandyPhotosViewModel_HiltModules {
  private HandyPhotosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.photos.HandyPhotosViewModel")
    public abstract ViewModel binds(HandyPhotosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.photos.HandyPhotosViewModel";
    }
  }
}
