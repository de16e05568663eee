/*
 * Declares the method a dependency graph calls to fill a PaymentMethodActivity's injected members.
 */
package com.norrino.consumer.payment.paymentmethod;

public interface PaymentMethodActivity_GeneratedInjector {
  void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity);
}
