/*
 * Declares the method that injects dependencies into a WriteReviewWebFragment.
 */
package com.norrino.consumer.ratingandreview.view;

public interface WriteReviewWebFragment_GeneratedInjector {
  void injectWriteReviewWebFragment(WriteReviewWebFragment writeReviewWebFragment);
}
