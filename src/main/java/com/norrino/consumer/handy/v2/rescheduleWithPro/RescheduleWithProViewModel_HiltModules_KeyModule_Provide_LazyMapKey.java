/*
 * Pairs RescheduleWithProViewModel's fully qualified name, as a string map key, with a static
 * field of that type.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro;

public final class RescheduleWithProViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RescheduleWithProViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel";
}
