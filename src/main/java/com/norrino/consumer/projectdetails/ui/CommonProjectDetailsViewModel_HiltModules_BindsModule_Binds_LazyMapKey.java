/*
 * Holds the fully qualified name of CommonProjectDetailsViewModel as a string, next to a static
 * field of that type.
 */
package com.norrino.consumer.projectdetails.ui;

public final class CommonProjectDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommonProjectDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel";
}
