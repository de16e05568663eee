/*
 * Holds the class name of FlexSchedulingViewModel as a string key, beside a static field of that
 * type.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling;

public final class FlexSchedulingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FlexSchedulingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel";
}
