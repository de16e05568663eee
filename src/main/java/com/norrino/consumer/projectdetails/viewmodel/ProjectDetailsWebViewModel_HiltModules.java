/*
 * Registers ProjectDetailsWebViewModel in two Dagger map multibindings keyed by its class through
 * @LazyClassKey. BindsModule maps the view model itself as a ViewModel, and KeyModule maps the
 * boolean true under the same key. Private constructors keep the outer class and both modules from
 * being instantiated.
 */
package com.norrino.consumer.projectdetails.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProjectDetailsWebViewModel_HiltModules {
  private ProjectDetailsWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProjectDetailsWebViewModel.class)
    public abstract ViewModel binds(ProjectDetailsWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProjectDetailsWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
