/*
 * Keys BookNowProjectDetailsViewModel by its fully qualified name, with a typed static field
 * referencing that class.
 */
package com.norrino.consumer.projectsredesign.viewmodel;

public final class BookNowProjectDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static BookNowProjectDetailsViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel";
}
