/*
 * Declares the single method through which an IbRescheduleActivity receives its injected fields.
 */
package com.norrino.consumer.reschedule.view;

public interface IbRescheduleActivity_GeneratedInjector {
  void injectIbRescheduleActivity(IbRescheduleActivity ibRescheduleActivity);
}
