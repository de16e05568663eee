/*
 * Declares the single method a Hilt component implements to fill this activity's injected fields.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

public interface CombinedMatchProjectDetailsActivity_GeneratedInjector {
  void injectCombinedMatchProjectDetailsActivity(
      CombinedMatchProjectDetailsActivity combinedMatchProjectDetailsActivity);
}
