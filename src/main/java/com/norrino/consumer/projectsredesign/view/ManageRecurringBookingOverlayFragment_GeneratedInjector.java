/*
 * Declares the component call that fills the injected fields of a
 * ManageRecurringBookingOverlayFragment.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ManageRecurringBookingOverlayFragment_GeneratedInjector {
  void injectManageRecurringBookingOverlayFragment(
      ManageRecurringBookingOverlayFragment manageRecurringBookingOverlayFragment);
}
