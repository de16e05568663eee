/*
 * Registers ThankYouViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule maps that string to the view model typed as ViewModel, and KeyModule adds the same
 * string to a set.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThankYouViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a holder for the nested modules.
   */
  private ThankYouViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal is identical to the value KeyModule.provide returns, tying the two bindings
     * together by string equality.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel")
    public abstract ViewModel binds(ThankYouViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel";
    }
  }
}
