/*
 * Pairs the string key naming YourReviewViewModel with a field of that type, tying name and class
 * together.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview;

public final class YourReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel";

    static YourReviewViewModel keepFieldType;
}
