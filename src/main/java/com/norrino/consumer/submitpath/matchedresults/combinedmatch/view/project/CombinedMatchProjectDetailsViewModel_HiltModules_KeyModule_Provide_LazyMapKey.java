/*
 * Provide-side twin of the CombinedMatchProjectDetailsViewModel key class, carrying the identical
 * full class name string and a field typed to that class.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

public final class CombinedMatchProjectDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel";

    static CombinedMatchProjectDetailsViewModel keepFieldType;
}
