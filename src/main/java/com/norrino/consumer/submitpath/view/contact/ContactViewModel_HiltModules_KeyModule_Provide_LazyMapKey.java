/*
 * Holds ContactViewModel's full name as a lazy map key; the field keeps the class referenced.
 */
package com.norrino.consumer.submitpath.view.contact;

public final class ContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norrino.consumer.submitpath.view.contact.ContactViewModel";

    static ContactViewModel keepFieldType;
}
