package com.norrino.consumer.handy.manageservicesfakedoor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two Dagger modules for ManageRecurringPlanViewModel: BindsModule binds it into a ViewModel
 * map keyed by its full class name, and KeyModule adds that same name to a set of strings. The two
 * key strings must match exactly.
 */
public final class ManageRecurringPlanViewModel_HiltModules {
  private ManageRecurringPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel")
    public abstract ViewModel binds(ManageRecurringPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel";
    }
  }
}
