/*
 * Holds AddressViewModel's full name as a lazy map key; the typed field keeps the class
 * referenced.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser;

public final class AddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel";

    static AddressViewModel keepFieldType;
}
