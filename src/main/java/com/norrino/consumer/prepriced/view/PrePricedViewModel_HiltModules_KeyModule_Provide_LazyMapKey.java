/*
 * Holds the fully qualified name of PrePricedViewModel as a string, next to a static field of that
 * type.
 */
package com.norrino.consumer.prepriced.view;

public final class PrePricedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PrePricedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.prepriced.view.PrePricedViewModel";
}
