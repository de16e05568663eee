/*
 * Registers QADropdownChooserViewModel with Hilt. BindsModule puts it into a ViewModel map keyed
 * by its class name, and KeyModule adds that same name to a set of keys.
 */
package com.norrino.consumer.handy.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QADropdownChooserViewModel_HiltModules {
  private QADropdownChooserViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must equal the string KeyModule provides, or a lookup by that key misses this
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel")
    public abstract ViewModel binds(QADropdownChooserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel";
    }
  }
}
