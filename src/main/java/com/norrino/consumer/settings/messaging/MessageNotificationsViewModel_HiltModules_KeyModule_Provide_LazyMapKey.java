/*
 * Provide-side copy of the MessageNotificationsViewModel key: the same fully qualified name string
 * and a matching typed field.
 */
package com.norrino.consumer.settings.messaging;

public final class MessageNotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.settings.messaging.MessageNotificationsViewModel";

    static MessageNotificationsViewModel keepFieldType;
}
