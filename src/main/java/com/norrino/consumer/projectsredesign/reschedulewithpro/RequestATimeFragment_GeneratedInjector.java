/*
 * Declares the hook that injects dependencies into a given RequestATimeFragment.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

public interface RequestATimeFragment_GeneratedInjector {
  void injectRequestATimeFragment(RequestATimeFragment requestATimeFragment);
}
