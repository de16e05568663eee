/*
 * Holds AccountManagementWebViewModel's fully qualified class name as a string key, with an
 * unassigned static field of that type.
 */
package com.norrino.consumer.more;

public final class AccountManagementWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.more.AccountManagementWebViewModel";

  static AccountManagementWebViewModel keepFieldType;
}
