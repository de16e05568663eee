/*
 * Holds the fully qualified name of AdBurnProWriteReviewViewModel as a string that matches the
 * class key of its key-module map entry.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro;

public final class AdBurnProWriteReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel";

  static AdBurnProWriteReviewViewModel keepFieldType;
}
