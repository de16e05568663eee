/*
 * Registers CancellationReasonsViewModel with Hilt in two ways: BindsModule puts it into a map of
 * ViewModel keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancellationReasonsViewModel_HiltModules {
  private CancellationReasonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string returned by KeyModule must stay identical so the two entries
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel")
    public abstract ViewModel binds(CancellationReasonsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel";
    }
  }
}
