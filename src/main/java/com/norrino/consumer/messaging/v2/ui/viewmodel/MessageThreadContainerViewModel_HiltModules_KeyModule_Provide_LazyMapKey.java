/*
 * Holds the MessageThreadContainerViewModel's fully qualified class name as a string key, next to
 * an unassigned static field of that type.
 */
package com.norrino.consumer.messaging.v2.ui.viewmodel;

public final class MessageThreadContainerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel";

  static MessageThreadContainerViewModel keepFieldType;
}
