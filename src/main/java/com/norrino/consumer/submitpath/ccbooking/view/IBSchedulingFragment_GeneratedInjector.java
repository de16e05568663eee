/*
 * Declares the hook that injects dependencies into an IBSchedulingFragment.
 */
package com.norrino.consumer.submitpath.ccbooking.view;

public interface IBSchedulingFragment_GeneratedInjector {
  void injectIBSchedulingFragment(IBSchedulingFragment iBSchedulingFragment);
}
