/*
 * String key naming AppMessageViewModel for the BindsModule map entry, with a field of that type.
 */
package com.norrino.consumer.appmessage.view;

public final class AppMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.appmessage.view.AppMessageViewModel";

   static AppMessageViewModel keepFieldType;
}
