/*
 * Holds ProjectDetailsWebViewModel's fully qualified name as a string, matching the @LazyClassKey
 * on KeyModule.provide.
 */
package com.norrino.consumer.projectdetails.viewmodel;

public final class ProjectDetailsWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProjectDetailsWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebViewModel";
}
