/*
 * Declares one method that injects dependencies into a ManageBookingFragment.
 */
package com.norrino.consumer.handy.v2.manageBooking;

public interface ManageBookingFragment_GeneratedInjector {
  void injectManageBookingFragment(ManageBookingFragment fragment);
}
