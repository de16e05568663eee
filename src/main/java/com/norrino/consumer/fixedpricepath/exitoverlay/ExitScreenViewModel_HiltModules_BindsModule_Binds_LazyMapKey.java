/*
 * Holds the class name of ExitScreenViewModel as a string key, beside a static field of that type.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay;

public final class ExitScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExitScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel";
}
