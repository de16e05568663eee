/*
 * Declares the method a component implements to fill WriteReviewActivity's injected fields.
 */
package com.norrino.consumer.ratingandreview.view;

public interface WriteReviewActivity_GeneratedInjector {
  void injectWriteReviewActivity(WriteReviewActivity writeReviewActivity);
}
