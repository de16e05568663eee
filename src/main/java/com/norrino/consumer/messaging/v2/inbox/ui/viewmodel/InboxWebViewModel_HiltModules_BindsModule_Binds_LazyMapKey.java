/*
 * Supplies the class-name string that keys the binds map entry; the static field keeps a typed
 * reference to InboxWebViewModel.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

public final class InboxWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InboxWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxWebViewModel";
}
