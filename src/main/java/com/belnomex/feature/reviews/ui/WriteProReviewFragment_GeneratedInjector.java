/*
 * Declares one method through which an implementer injects dependencies into a
 * WriteProReviewFragment.
 */
package com.belnomex.feature.reviews.ui;

public interface WriteProReviewFragment_GeneratedInjector {
  void injectWriteProReviewFragment(WriteProReviewFragment writeProReviewFragment);
}
