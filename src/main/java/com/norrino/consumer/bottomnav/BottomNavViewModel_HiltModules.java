/*
 * Registers BottomNavViewModel through two modules: one puts the instance into a ViewModel map
 * keyed by its fully qualified class name, the other adds that same name to a set of strings.
 */
package com.norrino.consumer.bottomnav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomNavViewModel_HiltModules {
  /**
   * Only holds the two nested modules, so nothing constructs it.
   */
  private BottomNavViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.bottomnav.BottomNavViewModel")
    public abstract ViewModel binds(BottomNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns the same text as the StringKey above, pairing the set entry with the map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.bottomnav.BottomNavViewModel";
    }
  }
}
