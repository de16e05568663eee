/*
 * Declares one method that takes an IcInterstitialActivity to be injected.
 */
package com.norrino.consumer.ic.view.interstitial;

public interface IcInterstitialActivity_GeneratedInjector {
  void injectIcInterstitialActivity(IcInterstitialActivity icInterstitialActivity);
}
