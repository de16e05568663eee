/*
 * Declares the single method through which a PayAProConfirmationFragment receives its injected
 * members.
 */
package com.norrino.consumer.payapro.view;

public interface PayAProConfirmationFragment_GeneratedInjector {
  void injectPayAProConfirmationFragment(PayAProConfirmationFragment payAProConfirmationFragment);
}
