/*
 * Declares the single method used to inject members into a PaymentReasonFragment.
 */
package com.norrino.consumer.payapro.view;

public interface PaymentReasonFragment_GeneratedInjector {
  void injectPaymentReasonFragment(PaymentReasonFragment paymentReasonFragment);
}
