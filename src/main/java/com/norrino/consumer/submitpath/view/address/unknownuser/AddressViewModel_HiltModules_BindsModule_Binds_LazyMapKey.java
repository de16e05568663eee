/*
 * String key naming AddressViewModel for a lazy class-keyed map; the typed field keeps that class
 * referenced.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser;

public final class AddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel";

    static AddressViewModel keepFieldType;
}
