/*
 * Declares the method through which Dagger injects dependencies into an ABTestsConfigFragment
 * instance.
 */
package com.norrino.consumer.abtesting.activity;

public interface ABTestsConfigFragment_GeneratedInjector {
  void injectABTestsConfigFragment(ABTestsConfigFragment aBTestsConfigFragment);
}
