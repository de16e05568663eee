/*
 * Registers CommonProjectDetailsViewModel through two multibindings: BindsModule puts it into a
 * String-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * strings. Both literals must match exactly, so moving or renaming the class means changing them
 * together.
 */
package com.norrino.consumer.projectdetails.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonProjectDetailsViewModel_HiltModules {
  private CommonProjectDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel")
    public abstract ViewModel binds(CommonProjectDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel";
    }
  }
}
