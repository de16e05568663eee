/*
 * Supplies the class-name string that keys the KeyModule map entry; it matches the string used for
 * the binds entry.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

public final class InboxWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InboxWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxWebViewModel";
}
