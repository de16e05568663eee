/*
 * Declares the single method used to inject members into a PayAProCreateAccountFragment.
 */
package com.norrino.consumer.payapro.view;

public interface PayAProCreateAccountFragment_GeneratedInjector {
  void injectPayAProCreateAccountFragment(PayAProCreateAccountFragment payAProCreateAccountFragment);
}
