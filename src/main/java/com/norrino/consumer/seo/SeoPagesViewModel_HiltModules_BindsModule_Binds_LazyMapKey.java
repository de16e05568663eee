/*
 * Names SeoPagesViewModel by its full class name and keeps a field typed to it.
 */
package com.norrino.consumer.seo;

public final class SeoPagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.seo.SeoPagesViewModel";

    static SeoPagesViewModel keepFieldType;
}
