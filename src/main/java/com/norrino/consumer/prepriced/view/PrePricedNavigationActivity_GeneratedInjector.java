/*
 * Declares the hook that injects dependencies into a PrePricedNavigationActivity.
 */
package com.norrino.consumer.prepriced.view;

public interface PrePricedNavigationActivity_GeneratedInjector {
  void injectPrePricedNavigationActivity(PrePricedNavigationActivity prePricedNavigationActivity);
}
