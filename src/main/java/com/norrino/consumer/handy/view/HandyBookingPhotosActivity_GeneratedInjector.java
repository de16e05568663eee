/*
 * Declares the callback the component uses to fill a HandyBookingPhotosActivity's injected
 * members.
 */
package com.norrino.consumer.handy.view;

public interface HandyBookingPhotosActivity_GeneratedInjector {
  void injectHandyBookingPhotosActivity(HandyBookingPhotosActivity handyBookingPhotosActivity);
}
