/*
 * Declares how a PaymentInfoFragment receives its injected field.
 */
package com.norrino.consumer.fixedpricepath.view;

public interface PaymentInfoFragment_GeneratedInjector {
  void injectPaymentInfoFragment(PaymentInfoFragment paymentInfoFragment);
}
