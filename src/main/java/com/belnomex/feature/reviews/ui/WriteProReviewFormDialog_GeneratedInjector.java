/*
 * Declares one method through which an implementer injects dependencies into a
 * WriteProReviewFormDialog.
 */
package com.belnomex.feature.reviews.ui;

public interface WriteProReviewFormDialog_GeneratedInjector {
  void injectWriteProReviewFormDialog(WriteProReviewFormDialog writeProReviewFormDialog);
}
