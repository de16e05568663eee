/*
 * Keeps IBSchedulingViewModel's fully qualified name as a string key, next to a static field
 * declared with that type.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel;

public final class IBSchedulingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel";

    static IBSchedulingViewModel keepFieldType;
}
