/*
 * Provide-side twin for DeepLinkViewModel, repeating its full name key and typed static field.
 */
package com.norrino.consumer.splashscreen;

public final class DeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.splashscreen.DeepLinkViewModel";

    static DeepLinkViewModel keepFieldType;
}
