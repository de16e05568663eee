/*
 * Declares the single method that injects dependencies into a MarketplaceProjectDetailsFragment
 * instance.
 */
package com.norrino.consumer.projectdetails.ui.marketplace;

public interface MarketplaceProjectDetailsFragment_GeneratedInjector {
  void injectMarketplaceProjectDetailsFragment(
      MarketplaceProjectDetailsFragment marketplaceProjectDetailsFragment);
}
