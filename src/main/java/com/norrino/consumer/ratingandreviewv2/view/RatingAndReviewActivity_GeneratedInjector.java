/*
 * Declares the single method through which a RatingAndReviewActivity receives its field injection.
 */
package com.norrino.consumer.ratingandreviewv2.view;

public interface RatingAndReviewActivity_GeneratedInjector {
  void injectRatingAndReviewActivity(RatingAndReviewActivity ratingAndReviewActivity);
}
