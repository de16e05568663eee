/*
 * Holds IcOptInViewModel's qualified class name as a string and a static field of that type.
 */
package com.norrino.consumer.ic.redone;

public final class IcOptInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ic.redone.IcOptInViewModel";

  static com.norrino.consumer.ic.redone.IcOptInViewModel keepFieldType;
}
