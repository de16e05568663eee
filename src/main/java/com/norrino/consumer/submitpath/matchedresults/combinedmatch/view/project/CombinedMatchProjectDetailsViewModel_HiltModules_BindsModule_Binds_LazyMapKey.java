/*
 * Holds the fully qualified name of CombinedMatchProjectDetailsViewModel as a string key, and a
 * static field whose declared type is that view model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

public final class CombinedMatchProjectDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel";

    static CombinedMatchProjectDetailsViewModel keepFieldType;
}
