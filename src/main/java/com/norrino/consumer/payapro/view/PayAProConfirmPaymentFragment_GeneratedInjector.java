/*
 * Declares the call a component uses to inject a PayAProConfirmPaymentFragment.
 */
package com.norrino.consumer.payapro.view;

public interface PayAProConfirmPaymentFragment_GeneratedInjector {
  void injectPayAProConfirmPaymentFragment(
      PayAProConfirmPaymentFragment payAProConfirmPaymentFragment);
}
