/*
 * Pairs MyProjectsViewModel's qualified class name string with a static field typed as that view
 * model class.
 */
package com.norrino.consumer.myprojects.view.v3;

public final class MyProjectsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyProjectsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel";
}
