/*
 * Registers ZipEntryViewModel with Hilt's view-model support through two nested Dagger modules.
 * BindsModule puts the view model into a multibound map of ViewModel keyed by its fully qualified
 * class name. KeyModule adds that same name to a multibound set of strings. Both nested classes
 * have private constructors because they are used only through their annotated members.
 */
package com.norrino.consumer.submitpath.view.zipentry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZipEntryViewModel_HiltModules {
  private ZipEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel")
    public abstract ViewModel binds(ZipEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel";
    }
  }
}
