/*
 * Gives DataLoadingViewModel's full class name as a key, with a field of that type.
 */
package com.norrino.consumer.splashscreen;

public final class DataLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.splashscreen.DataLoadingViewModel";

    static DataLoadingViewModel keepFieldType;
}
