/*
 * Stores IcInterstitialViewModel's fully qualified class name as a string key, plus a static field
 * of that type.
 */
package com.norrino.consumer.ic.redone;

public final class IcInterstitialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ic.redone.IcInterstitialViewModel";

  static com.norrino.consumer.ic.redone.IcInterstitialViewModel keepFieldType;
}
