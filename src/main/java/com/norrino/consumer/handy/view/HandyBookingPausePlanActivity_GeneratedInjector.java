/*
 * Declares the callback the component uses to fill a HandyBookingPausePlanActivity's injected
 * members.
 */
package com.norrino.consumer.handy.view;

public interface HandyBookingPausePlanActivity_GeneratedInjector {
  void injectHandyBookingPausePlanActivity(
      HandyBookingPausePlanActivity handyBookingPausePlanActivity);
}
