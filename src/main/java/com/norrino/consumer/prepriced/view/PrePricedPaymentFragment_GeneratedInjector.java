/*
 * Declares the hook that injects dependencies into a PrePricedPaymentFragment.
 */
package com.norrino.consumer.prepriced.view;

public interface PrePricedPaymentFragment_GeneratedInjector {
  void injectPrePricedPaymentFragment(PrePricedPaymentFragment prePricedPaymentFragment);
}
