/*
 * Declares the method a dependency graph calls to fill a PaymentHomeFragment's injected members.
 */
package com.norrino.consumer.payment;

public interface PaymentHomeFragment_GeneratedInjector {
  void injectPaymentHomeFragment(PaymentHomeFragment paymentHomeFragment);
}
