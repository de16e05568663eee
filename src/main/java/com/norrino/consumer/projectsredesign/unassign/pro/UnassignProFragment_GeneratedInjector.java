/*
 * Declares how an UnassignProFragment instance receives its injected dependencies.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

public interface UnassignProFragment_GeneratedInjector {
  void injectUnassignProFragment(UnassignProFragment unassignProFragment);
}
