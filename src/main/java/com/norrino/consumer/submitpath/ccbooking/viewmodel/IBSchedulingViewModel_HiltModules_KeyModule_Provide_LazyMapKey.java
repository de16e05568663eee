/*
 * Provide-side counterpart for IBSchedulingViewModel: the same full name string key and a field
 * typed to the class.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel;

public final class IBSchedulingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel";

    static IBSchedulingViewModel keepFieldType;
}
