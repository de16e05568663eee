/*
 * Declares the hook that injects dependencies into a PrePricedProjectDetailsFragment instance.
 */
package com.norrino.consumer.prepriced.view;

public interface PrePricedProjectDetailsFragment_GeneratedInjector {
  void injectPrePricedProjectDetailsFragment(
      PrePricedProjectDetailsFragment prePricedProjectDetailsFragment);
}
