/*
 * Declares one method a component implements to inject a PreSubmitBronzeResultsActivity instance.
 */
package com.norrino.consumer.submitpath.presubmitbronze;

public interface PreSubmitBronzeResultsActivity_GeneratedInjector {
  void injectPreSubmitBronzeResultsActivity(PreSubmitBronzeResultsActivity preSubmitBronzeResultsActivity);
}
