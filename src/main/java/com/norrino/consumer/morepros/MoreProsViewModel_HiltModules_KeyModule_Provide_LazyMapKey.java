/*
 * Pairs MoreProsViewModel's qualified class name string with a static field typed as that class.
 */
package com.norrino.consumer.morepros;

public final class MoreProsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MoreProsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.morepros.MoreProsViewModel";
}
