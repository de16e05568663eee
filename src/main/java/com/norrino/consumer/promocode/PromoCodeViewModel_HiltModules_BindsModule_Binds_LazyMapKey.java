/*
 * Keys PromoCodeViewModel by its qualified name, with a field typed to the class.
 */
package com.norrino.consumer.promocode;

public final class PromoCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static PromoCodeViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.promocode.PromoCodeViewModel";
}
