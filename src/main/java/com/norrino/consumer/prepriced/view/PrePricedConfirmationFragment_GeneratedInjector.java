/*
 * Declares the hook that injects dependencies into a PrePricedConfirmationFragment.
 */
package com.norrino.consumer.prepriced.view;

public interface PrePricedConfirmationFragment_GeneratedInjector {
  void injectPrePricedConfirmationFragment(
      PrePricedConfirmationFragment prePricedConfirmationFragment);
}
