/*
 * Registers ListBottomSheetViewModel through two modules: BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.norrino.consumer.common.listbottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListBottomSheetViewModel_HiltModules {
  private ListBottomSheetViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel")
    public abstract ViewModel binds(ListBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on binds, so both entries name the same view model; renaming
      // the class means changing both strings.
      return "com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel";
    }
  }
}
