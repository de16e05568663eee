/*
 * Declares the one method through which Hilt injects a ProInitiatedReschedulingFragment's
 * dependencies.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling;

public interface ProInitiatedReschedulingFragment_GeneratedInjector {
  void injectProInitiatedReschedulingFragment(
      ProInitiatedReschedulingFragment proInitiatedReschedulingFragment);
}
