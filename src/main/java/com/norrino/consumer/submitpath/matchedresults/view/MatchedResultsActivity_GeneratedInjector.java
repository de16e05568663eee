/*
 * Declares a single method that injects dependencies into a given MatchedResultsActivity.
 */
package com.norrino.consumer.submitpath.matchedresults.view;

public interface MatchedResultsActivity_GeneratedInjector {
  void injectMatchedResultsActivity(MatchedResultsActivity matchedResultsActivity);
}
