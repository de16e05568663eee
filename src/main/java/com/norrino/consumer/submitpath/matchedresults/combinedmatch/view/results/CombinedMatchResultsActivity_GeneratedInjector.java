/*
 * Declares the method a component implements to inject a CombinedMatchResultsActivity.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

public interface CombinedMatchResultsActivity_GeneratedInjector {
  void injectCombinedMatchResultsActivity(CombinedMatchResultsActivity combinedMatchResultsActivity);
}
