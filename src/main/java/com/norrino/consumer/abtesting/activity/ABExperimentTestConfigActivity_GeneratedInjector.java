/*
 * Declares the method through which Dagger injects dependencies into an
 * ABExperimentTestConfigActivity instance.
 */
package com.norrino.consumer.abtesting.activity;

public interface ABExperimentTestConfigActivity_GeneratedInjector {
  void injectABExperimentTestConfigActivity(
      ABExperimentTestConfigActivity aBExperimentTestConfigActivity);
}
