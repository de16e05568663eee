/*
 * Declares the method a component implements to fill ReviewConfirmationActivity's injected fields.
 */
package com.norrino.consumer.ratingandreview.view;

public interface ReviewConfirmationActivity_GeneratedInjector {
  void injectReviewConfirmationActivity(ReviewConfirmationActivity reviewConfirmationActivity);
}
