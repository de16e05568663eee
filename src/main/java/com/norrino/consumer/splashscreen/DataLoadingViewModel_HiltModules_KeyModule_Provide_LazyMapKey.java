/*
 * Provide-side twin for DataLoadingViewModel, repeating its full name key and typed static field.
 */
package com.norrino.consumer.splashscreen;

public final class DataLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.splashscreen.DataLoadingViewModel";

    static DataLoadingViewModel keepFieldType;
}
