/*
 * Lets a Dagger component inject dependencies into a PricingDetailsOverlayFragment instance.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay;

public interface PricingDetailsOverlayFragment_GeneratedInjector {
  void injectPricingDetailsOverlayFragment(
      PricingDetailsOverlayFragment pricingDetailsOverlayFragment);
}
