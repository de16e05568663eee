package com.norrino.consumer.utility.ratingandreviewprompts;

public final class RatingsAndReviewSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A fully qualified key for looking up this class in a {@link dagger.Lazy} map.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel";

  /**
   * Keeps the class referenced so stripping does not drop it.
   */
  static RatingsAndReviewSharedViewModel keepFieldType;
}
