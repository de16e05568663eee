/*
 * Holds the fully qualified name of ReviewConfirmationViewModel as a string that matches the class
 * key of its binds-module map entry.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

public final class ReviewConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel";

  static ReviewConfirmationViewModel keepFieldType;
}
