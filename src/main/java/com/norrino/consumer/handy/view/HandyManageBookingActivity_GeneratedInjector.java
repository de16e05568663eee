/*
 * Declares the callback the component uses to fill a HandyManageBookingActivity's injected
 * members.
 */
package com.norrino.consumer.handy.view;

public interface HandyManageBookingActivity_GeneratedInjector {
  void injectHandyManageBookingActivity(HandyManageBookingActivity handyManageBookingActivity);
}
