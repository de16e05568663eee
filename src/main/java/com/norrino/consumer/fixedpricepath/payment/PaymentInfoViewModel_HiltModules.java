/*
 * Registers PaymentInfoViewModel through Dagger multibindings. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings.
 */
package com.norrino.consumer.fixedpricepath.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentInfoViewModel_HiltModules {
  private PaymentInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule provides so that the set entry and the map key
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel")
    public abstract ViewModel binds(PaymentInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel";
    }
  }
}
