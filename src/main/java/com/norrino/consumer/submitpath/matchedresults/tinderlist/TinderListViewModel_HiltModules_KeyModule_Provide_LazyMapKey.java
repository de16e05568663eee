/*
 * Holds TinderListViewModel's full name as a lazy map key string; the typed field keeps the named
 * class referenced.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

public final class TinderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel";

    static TinderListViewModel keepFieldType;
}
