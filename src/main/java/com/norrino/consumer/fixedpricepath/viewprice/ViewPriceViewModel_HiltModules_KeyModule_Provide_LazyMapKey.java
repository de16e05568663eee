/*
 * Holds ViewPriceViewModel's fully qualified class name as a string key, beside a static field of
 * that type.
 */
package com.norrino.consumer.fixedpricepath.viewprice;

public final class ViewPriceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ViewPriceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel";
}
