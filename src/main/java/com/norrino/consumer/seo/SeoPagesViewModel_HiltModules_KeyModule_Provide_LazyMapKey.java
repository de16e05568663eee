/*
 * Provide-side twin of the SeoPagesViewModel key, holding the same name and typed field.
 */
package com.norrino.consumer.seo;

public final class SeoPagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.seo.SeoPagesViewModel";

    static SeoPagesViewModel keepFieldType;
}
