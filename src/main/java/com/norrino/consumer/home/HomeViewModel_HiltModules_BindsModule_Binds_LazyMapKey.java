/*
 * Pairs HomeViewModel's fully qualified name as a string map key with a field of that type.
 */
package com.norrino.consumer.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.home.HomeViewModel";
}
