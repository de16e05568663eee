/*
 * Pairs RescheduleViewModel's fully qualified name, as a string map key, with a static field of
 * that type.
 */
package com.norrino.consumer.handy.v2.reschedule;

public final class RescheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RescheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel";
}
