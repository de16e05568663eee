/*
 * Pairs QADropdownChooserViewModel's fully qualified name, as a string map key, with a static
 * field of that type.
 */
package com.norrino.consumer.handy.viewmodel;

public final class QADropdownChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QADropdownChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel";
}
