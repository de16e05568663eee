/*
 * Holds the same YourReviewViewModel name key and typed field as its Binds counterpart, for the
 * provide side.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview;

public final class YourReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel";

    static YourReviewViewModel keepFieldType;
}
