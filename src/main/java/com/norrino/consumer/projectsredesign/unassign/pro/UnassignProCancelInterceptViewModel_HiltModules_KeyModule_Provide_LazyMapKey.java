/*
 * Holds the same literal name as the Binds key for UnassignProCancelInterceptViewModel, so it
 * stops matching if that class is moved.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

public final class UnassignProCancelInterceptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static UnassignProCancelInterceptViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel";
}
