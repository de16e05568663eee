/*
 * Declares the hook that injects dependencies into a CCBookingOverlay.
 */
package com.norrino.consumer.submitpath.ccbooking.view;

public interface CCBookingOverlay_GeneratedInjector {
  void injectCCBookingOverlay(CCBookingOverlay cCBookingOverlay);
}
