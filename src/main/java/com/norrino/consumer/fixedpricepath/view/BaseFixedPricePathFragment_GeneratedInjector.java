/*
 * Declares how a BaseFixedPricePathFragment receives its injected fields.
 */
package com.norrino.consumer.fixedpricepath.view;

public interface BaseFixedPricePathFragment_GeneratedInjector {
  void injectBaseFixedPricePathFragment(BaseFixedPricePathFragment baseFixedPricePathFragment);
}
