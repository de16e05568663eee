/*
 * Pairs HandyManageBookingViewModel's fully qualified name, as a string map key, with a static
 * field of that type.
 */
package com.norrino.consumer.handy.view;

public final class HandyManageBookingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HandyManageBookingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.view.HandyManageBookingViewModel";
}
