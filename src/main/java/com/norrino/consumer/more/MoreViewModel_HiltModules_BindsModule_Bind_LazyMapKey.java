/*
 * Holds MoreViewModel's fully qualified class name as a string key, with an unassigned static
 * field of that type.
 */
package com.norrino.consumer.more;

public final class MoreViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.more.MoreViewModel";

  static MoreViewModel keepFieldType;
}
