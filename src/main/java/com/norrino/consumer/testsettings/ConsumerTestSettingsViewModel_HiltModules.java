/*
 * Holds two Hilt modules that register ConsumerTestSettingsViewModel under one string. KeyModule
 * adds the class name to a set of keys, and BindsModule maps the same string to the view model.
 */
package com.norrino.consumer.testsettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConsumerTestSettingsViewModel_HiltModules {
  private ConsumerTestSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same literal is the StringKey below. Changing one without the other leaves the set
      // entry and the map entry out of step.
      return "com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel")
    public abstract ViewModel binds(ConsumerTestSettingsViewModel vm);
  }
}
