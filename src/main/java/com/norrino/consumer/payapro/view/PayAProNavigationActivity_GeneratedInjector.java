/*
 * Declares the single method used to inject members into a PayAProNavigationActivity.
 */
package com.norrino.consumer.payapro.view;

public interface PayAProNavigationActivity_GeneratedInjector {
  void injectPayAProNavigationActivity(PayAProNavigationActivity payAProNavigationActivity);
}
