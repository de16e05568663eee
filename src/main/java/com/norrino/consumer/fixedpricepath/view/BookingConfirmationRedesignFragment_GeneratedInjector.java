/*
 * Declares the single method through which a BookingConfirmationRedesignFragment receives its
 * injected fields.
 */
package com.norrino.consumer.fixedpricepath.view;

public interface BookingConfirmationRedesignFragment_GeneratedInjector {
  void injectBookingConfirmationRedesignFragment(
      BookingConfirmationRedesignFragment bookingConfirmationRedesignFragment);
}
