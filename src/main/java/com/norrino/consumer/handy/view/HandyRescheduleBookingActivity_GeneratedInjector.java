/*
 * Declares the callback the component uses to fill a HandyRescheduleBookingActivity's injected
 * members.
 */
package com.norrino.consumer.handy.view;

public interface HandyRescheduleBookingActivity_GeneratedInjector {
  void injectHandyRescheduleBookingActivity(
      HandyRescheduleBookingActivity handyRescheduleBookingActivity);
}
