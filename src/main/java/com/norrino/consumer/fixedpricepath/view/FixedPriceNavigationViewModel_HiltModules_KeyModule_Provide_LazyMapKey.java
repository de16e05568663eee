/*
 * Holds FixedPriceNavigationViewModel's fully qualified class name as a string key, beside a
 * static field of that type.
 */
package com.norrino.consumer.fixedpricepath.view;

public final class FixedPriceNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FixedPriceNavigationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel";
}
