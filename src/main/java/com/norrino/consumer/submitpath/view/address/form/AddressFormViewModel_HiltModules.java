/*
 * Registers AddressFormViewModel for keyed lookup. KeyModule adds its class name to a set of
 * strings, and BindsModule puts the instance into a ViewModel map under the same string, so the
 * two string literals must stay identical.
 */
package com.norrino.consumer.submitpath.view.address.form;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressFormViewModel_HiltModules {
  private AddressFormViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel")
    public abstract ViewModel binds(AddressFormViewModel vm);
  }
}
