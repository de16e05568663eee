/*
 * Holds CategorySearchViewModel's full name as a lazy map key; the field keeps the class
 * referenced.
 */
package com.norrino.consumer.submitpath.search.fragment;

public final class CategorySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel";

    static CategorySearchViewModel keepFieldType;
}
