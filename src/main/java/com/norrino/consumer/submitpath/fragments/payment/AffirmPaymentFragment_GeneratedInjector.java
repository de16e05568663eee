/*
 * Declares the component hook that fills an AffirmPaymentFragment's injected fields.
 */
package com.norrino.consumer.submitpath.fragments.payment;

public interface AffirmPaymentFragment_GeneratedInjector {
  void injectAffirmPaymentFragment(AffirmPaymentFragment affirmPaymentFragment);
}
