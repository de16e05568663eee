/*
 * Declares how a BookingConfirmationFragment receives its injected fields.
 */
package com.norrino.consumer.fixedpricepath.view;

public interface BookingConfirmationFragment_GeneratedInjector {
  void injectBookingConfirmationFragment(BookingConfirmationFragment bookingConfirmationFragment);
}
