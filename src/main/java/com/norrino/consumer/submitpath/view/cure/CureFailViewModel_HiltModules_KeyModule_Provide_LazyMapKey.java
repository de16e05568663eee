/*
 * Holds CureFailViewModel's full name as a lazy map key; the field keeps the class referenced.
 */
package com.norrino.consumer.submitpath.view.cure;

public final class CureFailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.cure.CureFailViewModel";

    static CureFailViewModel keepFieldType;
}
