/*
 * Declares one method that injects dependencies into a RescheduleBookingFragment.
 */
package com.norrino.consumer.handy.v2.reschedule;

public interface RescheduleBookingFragment_GeneratedInjector {
  void injectRescheduleBookingFragment(RescheduleBookingFragment fragment);
}
