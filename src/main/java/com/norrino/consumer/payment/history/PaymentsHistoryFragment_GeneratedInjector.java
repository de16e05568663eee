/*
 * Declares the method a dependency graph calls to fill a PaymentsHistoryFragment's injected
 * members.
 */
package com.norrino.consumer.payment.history;

public interface PaymentsHistoryFragment_GeneratedInjector {
  void injectPaymentsHistoryFragment(PaymentsHistoryFragment paymentsHistoryFragment);
}
