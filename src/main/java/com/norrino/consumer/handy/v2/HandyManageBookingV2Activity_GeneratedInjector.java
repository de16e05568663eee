/*
 * Declares one method that injects dependencies into a HandyManageBookingV2Activity.
 */
package com.norrino.consumer.handy.v2;

public interface HandyManageBookingV2Activity_GeneratedInjector {
  void injectHandyManageBookingV2Activity(HandyManageBookingV2Activity activity);
}
