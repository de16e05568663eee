/*
 * Registers CureFailViewModel with Dagger. KeyModule adds its fully qualified name to a string
 * set, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.norrino.consumer.submitpath.view.cure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CureFailViewModel_HiltModules {
  private CureFailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.view.cure.CureFailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide, because both identify this
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.view.cure.CureFailViewModel")
    public abstract ViewModel binds(CureFailViewModel vm);
  }
}
