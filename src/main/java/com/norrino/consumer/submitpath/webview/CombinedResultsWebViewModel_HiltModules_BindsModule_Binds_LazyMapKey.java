/*
 * Class-name string that keys CombinedResultsWebViewModel in a lazy class-keyed map; the typed
 * field keeps that class referenced.
 */
package com.norrino.consumer.submitpath.webview;

public final class CombinedResultsWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.webview.CombinedResultsWebViewModel";

    static CombinedResultsWebViewModel keepFieldType;
}
