/*
 * Declares the call a component uses to inject an EnterPaymentFragment.
 */
package com.norrino.consumer.payapro.view;

public interface EnterPaymentFragment_GeneratedInjector {
  void injectEnterPaymentFragment(EnterPaymentFragment enterPaymentFragment);
}
