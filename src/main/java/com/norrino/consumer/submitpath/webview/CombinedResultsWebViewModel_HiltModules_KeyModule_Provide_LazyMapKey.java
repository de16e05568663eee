/*
 * Holds CombinedResultsWebViewModel's full name as a lazy map key; the typed field keeps the class
 * referenced.
 */
package com.norrino.consumer.submitpath.webview;

public final class CombinedResultsWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.webview.CombinedResultsWebViewModel";

    static CombinedResultsWebViewModel keepFieldType;
}
