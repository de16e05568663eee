/*
 * Registers MessageNotificationsViewModel with Dagger multibindings. BindsModule adds the view
 * model to a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.norrino.consumer.settings.messaging;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageNotificationsViewModel_HiltModules {
  private MessageNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text matches the string KeyModule.provide returns, so the map entry and the
     * set entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.settings.messaging.MessageNotificationsViewModel")
    public abstract ViewModel binds(MessageNotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.settings.messaging.MessageNotificationsViewModel";
    }
  }
}
