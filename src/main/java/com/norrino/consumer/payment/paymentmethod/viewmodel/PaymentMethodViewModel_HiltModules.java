/*
 * Registers PaymentMethodViewModel with Hilt's view model lookup. KeyModule adds the class name to
 * a set of strings, and BindsModule maps that same string to the view model as a ViewModel. Both
 * modules have private constructors, so they are used only for their static or abstract bindings.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentMethodViewModel_HiltModules {
  private PaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must be exactly the same string as the @StringKey below, since the set entry and the map
      // key have to match for lookup.
      return "com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel")
    public abstract ViewModel binds(PaymentMethodViewModel vm);
  }
}
