/*
 * Pairs MyProsViewModel's qualified class name string with a static field typed as that class.
 */
package com.norrino.consumer.mypros.ui;

public final class MyProsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.mypros.ui.MyProsViewModel";
}
