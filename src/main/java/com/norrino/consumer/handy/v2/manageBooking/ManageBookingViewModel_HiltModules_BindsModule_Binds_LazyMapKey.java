/*
 * Pairs ManageBookingViewModel's fully qualified name, as a string map key, with a static field of
 * that type.
 */
package com.norrino.consumer.handy.v2.manageBooking;

public final class ManageBookingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ManageBookingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel";
}
