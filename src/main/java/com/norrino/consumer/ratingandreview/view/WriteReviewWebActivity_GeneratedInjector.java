/*
 * Declares the method that injects dependencies into a WriteReviewWebActivity.
 */
package com.norrino.consumer.ratingandreview.view;

public interface WriteReviewWebActivity_GeneratedInjector {
  void injectWriteReviewWebActivity(WriteReviewWebActivity writeReviewWebActivity);
}
