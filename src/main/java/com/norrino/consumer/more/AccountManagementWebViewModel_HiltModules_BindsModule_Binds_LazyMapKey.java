package com.norrino.consumer.more;

/**
 * Name key for the BindsModule entry of AccountManagementWebViewModel.
 */
public final class AccountManagementWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name and the KeyModule key string.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.more.AccountManagementWebViewModel";

  /**
   * Never read. It only links this key to the class type for shrinking rules.
   */
  static AccountManagementWebViewModel keepFieldType;
}
