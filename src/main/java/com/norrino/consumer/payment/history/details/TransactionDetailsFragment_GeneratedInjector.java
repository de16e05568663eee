/*
 * Declares the method a dependency graph calls to fill a TransactionDetailsFragment's injected
 * members.
 */
package com.norrino.consumer.payment.history.details;

public interface TransactionDetailsFragment_GeneratedInjector {
  void injectTransactionDetailsFragment(TransactionDetailsFragment transactionDetailsFragment);
}
