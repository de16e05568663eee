/*
 * String key naming CategorySearchViewModel for a lazy class-keyed map; the typed field keeps that
 * class referenced.
 */
package com.norrino.consumer.submitpath.search.fragment;

public final class CategorySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel";

    static CategorySearchViewModel keepFieldType;
}
