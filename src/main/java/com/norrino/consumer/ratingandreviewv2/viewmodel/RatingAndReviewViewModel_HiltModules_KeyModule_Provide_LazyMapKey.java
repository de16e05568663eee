/*
 * Mirrors the Binds key class for RatingAndReviewViewModel, holding its fully qualified name and a
 * field of that type.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel;

public final class RatingAndReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel";

    static RatingAndReviewViewModel keepFieldType;
}
