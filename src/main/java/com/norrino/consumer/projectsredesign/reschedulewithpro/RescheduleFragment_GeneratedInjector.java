/*
 * Declares the hook that injects dependencies into a given RescheduleFragment.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

public interface RescheduleFragment_GeneratedInjector {
  void injectRescheduleFragment(RescheduleFragment rescheduleFragment);
}
