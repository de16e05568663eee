/*
 * Registers AppMessageViewModel with Hilt through two Dagger modules. BindsModule binds the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule contributes that
 * same name to a set of strings.
 */
package com.norrino.consumer.appmessage.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppMessageViewModel_HiltModules {
  private AppMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value matches, character for character, the string that KeyModule.provide
     * returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.appmessage.view.AppMessageViewModel")
    public abstract ViewModel binds(AppMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.appmessage.view.AppMessageViewModel";
    }
  }
}
