/*
 * Holds AddressFormViewModel's full name as a lazy map key; the typed field keeps the class
 * referenced.
 */
package com.norrino.consumer.submitpath.view.address.form;

public final class AddressFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel";

    static AddressFormViewModel keepFieldType;
}
