/*
 * Declares the method a Dagger component implements to inject IcInterstitialFragment.
 */
package com.norrino.consumer.ic.redone;

public interface IcInterstitialFragment_GeneratedInjector {
  void injectIcInterstitialFragment(IcInterstitialFragment icInterstitialFragment);
}
