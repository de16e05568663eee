/*
 * Declares the method a component implements to fill AdBurnProWriteReviewActivity's injected
 * fields.
 */
package com.norrino.consumer.ratingandreview.view;

public interface AdBurnProWriteReviewActivity_GeneratedInjector {
  void injectAdBurnProWriteReviewActivity(AdBurnProWriteReviewActivity adBurnProWriteReviewActivity);
}
