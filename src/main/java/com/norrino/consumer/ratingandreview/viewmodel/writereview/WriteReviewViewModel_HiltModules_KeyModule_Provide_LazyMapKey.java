/*
 * Holds WriteReviewViewModel's fully qualified name as a string that matches the class key of its
 * key-module map entry.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

public final class WriteReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel";

  static WriteReviewViewModel keepFieldType;
}
