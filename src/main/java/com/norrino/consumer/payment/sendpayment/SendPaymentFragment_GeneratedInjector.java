/*
 * Declares the single hook through which a SendPaymentFragment receives its injected members.
 */
package com.norrino.consumer.payment.sendpayment;

public interface SendPaymentFragment_GeneratedInjector {
  void injectSendPaymentFragment(SendPaymentFragment sendPaymentFragment);
}
