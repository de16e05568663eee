/*
 * Registers MessageThreadContainerViewModel with two Dagger multibindings keyed by its fully
 * qualified class name. BindsModule adds the view model to a string-keyed map of ViewModel, and
 * KeyModule adds the same string to a set of String. The two literals must spell the same name, so
 * renaming or moving the class means changing both.
 */
package com.norrino.consumer.messaging.v2.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageThreadContainerViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private MessageThreadContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel")
    public abstract ViewModel binds(MessageThreadContainerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel";
    }
  }
}
