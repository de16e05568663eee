/*
 * Provide-side twin of the CombinedMatchResultsViewModel key class, carrying the identical full
 * class name string and a typed field.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

public final class CombinedMatchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel";

    static CombinedMatchResultsViewModel keepFieldType;
}
