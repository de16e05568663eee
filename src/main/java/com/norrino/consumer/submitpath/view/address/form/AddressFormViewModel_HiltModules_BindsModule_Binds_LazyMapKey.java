/*
 * String key naming AddressFormViewModel for a lazy class-keyed map; the typed field keeps that
 * class referenced.
 */
package com.norrino.consumer.submitpath.view.address.form;

public final class AddressFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel";

    static AddressFormViewModel keepFieldType;
}
