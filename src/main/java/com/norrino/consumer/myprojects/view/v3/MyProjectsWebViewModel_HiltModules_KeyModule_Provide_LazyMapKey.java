/*
 * Pairs MyProjectsWebViewModel's qualified class name string with a static field typed as that
 * view model class.
 */
package com.norrino.consumer.myprojects.view.v3;

public final class MyProjectsWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProjectsWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.myprojects.view.v3.MyProjectsWebViewModel";
}
