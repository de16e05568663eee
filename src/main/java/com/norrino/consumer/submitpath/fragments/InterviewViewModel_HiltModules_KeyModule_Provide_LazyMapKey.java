/*
 * Provide-side counterpart of the InterviewViewModel key class, with the same name string and
 * typed field.
 */
package com.norrino.consumer.submitpath.fragments;

public final class InterviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.fragments.InterviewViewModel";

    static InterviewViewModel keepFieldType;
}
