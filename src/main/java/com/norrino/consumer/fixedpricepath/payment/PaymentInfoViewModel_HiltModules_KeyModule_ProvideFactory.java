/*
 * Supplies the view model's key string as a Dagger Factory; both get() and the static provide()
 * delegate to KeyModule.provide() and reject a null result.
 */
package com.norrino.consumer.fixedpricepath.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance held in InstanceHolder, created when that holder class is first
   * initialized; the factory has no state to share.
   */
  public static PaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
