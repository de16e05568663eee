/*
 * Declares the single hook through which Hilt fills a ViewPriceFragment's injected members.
 */
package com.norrino.consumer.fixedpricepath.viewprice;

public interface ViewPriceFragment_GeneratedInjector {
  void injectViewPriceFragment(ViewPriceFragment viewPriceFragment);
}
