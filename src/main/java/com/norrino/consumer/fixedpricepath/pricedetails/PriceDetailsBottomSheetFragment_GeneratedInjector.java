/*
 * Lets a Dagger component inject dependencies into a PriceDetailsBottomSheetFragment instance.
 */
package com.norrino.consumer.fixedpricepath.pricedetails;

public interface PriceDetailsBottomSheetFragment_GeneratedInjector {
  void injectPriceDetailsBottomSheetFragment(
      PriceDetailsBottomSheetFragment priceDetailsBottomSheetFragment);
}
