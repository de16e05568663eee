/*
 * Declares the single callback through which the injection component fills a
 * RescheduleWithProFragment's members.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro;

public interface RescheduleWithProFragment_GeneratedInjector {
  void injectRescheduleWithProFragment(RescheduleWithProFragment rescheduleWithProFragment);
}
