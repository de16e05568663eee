/*
 * Declares the single method through which Hilt performs member injection on a
 * RatingTippingModalFragment.
 */
package com.norrino.consumer.utility.ratingtippingmodal;

public interface RatingTippingModalFragment_GeneratedInjector {
  void injectRatingTippingModalFragment(RatingTippingModalFragment ratingTippingModalFragment);
}
