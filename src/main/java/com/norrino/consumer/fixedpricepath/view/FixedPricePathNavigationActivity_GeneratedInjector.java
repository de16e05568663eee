/*
 * Declares the method through which a FixedPricePathNavigationActivity receives its injected
 * fields.
 */
package com.norrino.consumer.fixedpricepath.view;

public interface FixedPricePathNavigationActivity_GeneratedInjector {
  void injectFixedPricePathNavigationActivity(
      FixedPricePathNavigationActivity fixedPricePathNavigationActivity);
}
