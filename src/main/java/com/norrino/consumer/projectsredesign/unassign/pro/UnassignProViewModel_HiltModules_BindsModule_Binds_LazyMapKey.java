/*
 * Keys UnassignProViewModel by its fully qualified name; the typed static field keeps the class
 * referenced.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

public final class UnassignProViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static UnassignProViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel";
}
