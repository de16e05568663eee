/*
 * Declares one method that injects members into a given FullProfileReviewTabCustomView.
 */
package com.norrino.consumer.proprofile.tabs;

public interface FullProfileReviewTabCustomView_GeneratedInjector {
  void injectFullProfileReviewTabCustomView(
      FullProfileReviewTabCustomView fullProfileReviewTabCustomView);
}
