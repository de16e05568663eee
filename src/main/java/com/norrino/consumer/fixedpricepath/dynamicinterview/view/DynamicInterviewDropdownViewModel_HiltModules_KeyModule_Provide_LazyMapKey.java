/*
 * Holds the class name of DynamicInterviewDropdownViewModel as a string key, beside a static field
 * of that type.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

public final class DynamicInterviewDropdownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DynamicInterviewDropdownViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel";
}
