package com.norrino.consumer.projectdetails.ui.marketplace;

/**
 * Holds the fully qualified name of MarketplaceProjectDetailsViewModel as a string, next to a
 * static field of that view model type.
 */
public final class MarketplaceProjectDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MarketplaceProjectDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel";
}
