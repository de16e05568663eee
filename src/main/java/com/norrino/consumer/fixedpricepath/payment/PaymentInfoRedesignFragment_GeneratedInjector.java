/*
 * Declares one method that receives a PaymentInfoRedesignFragment to have its dependencies
 * injected.
 */
package com.norrino.consumer.fixedpricepath.payment;

public interface PaymentInfoRedesignFragment_GeneratedInjector {
  void injectPaymentInfoRedesignFragment(PaymentInfoRedesignFragment paymentInfoRedesignFragment);
}
