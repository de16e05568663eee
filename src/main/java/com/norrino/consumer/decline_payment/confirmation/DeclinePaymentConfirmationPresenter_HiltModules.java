package com.norrino.consumer.decline_payment.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeclinePaymentConfirmationPresenter_HiltModules {
  private DeclinePaymentConfirmationPresenter_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter")
    public abstract ViewModel binds(DeclinePaymentConfirmationPresenter vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter";
    }
  }
}
