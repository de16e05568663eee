/*
 * Keeps the fully qualified name of RatingAndReviewViewModel as a string key beside a static field
 * of that type.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel;

public final class RatingAndReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel";

    static RatingAndReviewViewModel keepFieldType;
}
