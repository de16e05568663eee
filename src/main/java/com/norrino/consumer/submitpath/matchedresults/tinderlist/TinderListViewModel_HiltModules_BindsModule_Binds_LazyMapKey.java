/*
 * Class-name string that keys TinderListViewModel in a lazy class-keyed map, plus a typed field
 * that keeps that class referenced.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

public final class TinderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel";

    static TinderListViewModel keepFieldType;
}
