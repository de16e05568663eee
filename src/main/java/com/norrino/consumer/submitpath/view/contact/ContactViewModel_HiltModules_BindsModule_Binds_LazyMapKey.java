/*
 * String key naming ContactViewModel for a lazy class-keyed map; the typed field keeps it
 * referenced.
 */
package com.norrino.consumer.submitpath.view.contact;

public final class ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.contact.ContactViewModel";

    static ContactViewModel keepFieldType;
}
