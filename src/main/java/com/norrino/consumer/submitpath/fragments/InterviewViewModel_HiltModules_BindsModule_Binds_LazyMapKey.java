/*
 * Records InterviewViewModel's fully qualified name as a key, paired with a static field of that
 * type.
 */
package com.norrino.consumer.submitpath.fragments;

public final class InterviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.fragments.InterviewViewModel";

    static InterviewViewModel keepFieldType;
}
