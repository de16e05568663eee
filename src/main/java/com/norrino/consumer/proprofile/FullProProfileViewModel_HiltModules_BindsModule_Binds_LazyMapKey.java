/*
 * Keys FullProProfileViewModel by its fully qualified name, beside a typed static field.
 */
package com.norrino.consumer.proprofile;

public final class FullProProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static FullProProfileViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.proprofile.FullProProfileViewModel";
}
