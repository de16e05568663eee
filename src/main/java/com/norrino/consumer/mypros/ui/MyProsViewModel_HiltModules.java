/*
 * Registers MyProsViewModel with Hilt. KeyModule adds the class name to a string set, and
 * BindsModule maps that same string to the view model.
 */
package com.norrino.consumer.mypros.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyProsViewModel_HiltModules {
  private MyProsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.mypros.ui.MyProsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.mypros.ui.MyProsViewModel")
    public abstract ViewModel binds(MyProsViewModel vm);
  }
}
