/*
 * Declares the single method through which an UnassignProCancelInterceptFragment instance receives
 * its injected dependencies.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

public interface UnassignProCancelInterceptFragment_GeneratedInjector {
  void injectUnassignProCancelInterceptFragment(
      UnassignProCancelInterceptFragment unassignProCancelInterceptFragment);
}
