/*
 * Holds the fully qualified name of AdBurnProWriteReviewViewModel as a string that matches the
 * class key of its binds-module map entry.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro;

public final class AdBurnProWriteReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel";

  static AdBurnProWriteReviewViewModel keepFieldType;
}
