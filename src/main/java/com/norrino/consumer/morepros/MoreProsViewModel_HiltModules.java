/*
 * Registers MoreProsViewModel through two Dagger modules. One binds the view model into a map
 * keyed by its fully qualified class name. The other adds that same name to a set of strings.
 */
package com.norrino.consumer.morepros;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoreProsViewModel_HiltModules {
  private MoreProsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.morepros.MoreProsViewModel")
    public abstract ViewModel binds(MoreProsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly, so that the set entry and the map key name the
      // same view model.
      return "com.norrino.consumer.morepros.MoreProsViewModel";
    }
  }
}
