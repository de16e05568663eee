/*
 * Declares the callback the component uses to fill a HandyBookingCancellationReasonsActivity's
 * injected members.
 */
package com.norrino.consumer.handy.view;

public interface HandyBookingCancellationReasonsActivity_GeneratedInjector {
  void injectHandyBookingCancellationReasonsActivity(
      HandyBookingCancellationReasonsActivity handyBookingCancellationReasonsActivity);
}
