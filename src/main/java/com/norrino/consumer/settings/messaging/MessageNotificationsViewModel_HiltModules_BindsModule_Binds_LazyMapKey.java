/*
 * Holds the full class name of MessageNotificationsViewModel as a string key, alongside a static
 * field of that type.
 */
package com.norrino.consumer.settings.messaging;

public final class MessageNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.settings.messaging.MessageNotificationsViewModel";

    static MessageNotificationsViewModel keepFieldType;
}
