package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

/**
 * Entry point through which the component fills this fragment's injected fields.
 */
public interface CombinedMatchResultsFragment_GeneratedInjector {
  void injectCombinedMatchResultsFragment(CombinedMatchResultsFragment combinedMatchResultsFragment);
}
