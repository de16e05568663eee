/*
 * Pairs HomeWebViewModel's fully qualified name as a string map key with a field of that type.
 */
package com.norrino.consumer.home;

public final class HomeWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.home.HomeWebViewModel";
}
