package com.norrino.consumer.decline_payment.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeclinePaymentConfirmationPresenter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeclinePaymentConfirmationPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeclinePaymentConfirmationPresenter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeclinePaymentConfirmationPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeclinePaymentConfirmationPresenter_HiltModules_KeyModule_ProvideFactory();
  }
}
