/*
 * Holds the fully qualified name of CombinedMatchResultsViewModel as a string key, and a static
 * field whose declared type is that view model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

public final class CombinedMatchResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel";

    static CombinedMatchResultsViewModel keepFieldType;
}
