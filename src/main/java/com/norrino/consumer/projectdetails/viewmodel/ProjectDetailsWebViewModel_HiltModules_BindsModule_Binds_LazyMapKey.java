/*
 * Holds ProjectDetailsWebViewModel's fully qualified name as a string, matching the @LazyClassKey
 * on BindsModule.binds.
 */
package com.norrino.consumer.projectdetails.viewmodel;

public final class ProjectDetailsWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProjectDetailsWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebViewModel";
}
