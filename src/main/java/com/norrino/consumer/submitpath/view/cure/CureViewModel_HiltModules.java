/*
 * Registers CureViewModel with Dagger. KeyModule contributes its fully qualified name to a string
 * set, and BindsModule maps that name to the view model as a ViewModel.
 */
package com.norrino.consumer.submitpath.view.cure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CureViewModel_HiltModules {
  private CureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.view.cure.CureViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to KeyModule.provide's string, because both name this view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.view.cure.CureViewModel")
    public abstract ViewModel binds(CureViewModel vm);
  }
}
