/*
 * Holds HomeMaintenancePlannerListViewModel's fully qualified name as a static string key, beside
 * a static field whose declared type references that class.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

public final class HomeMaintenancePlannerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel";

  static com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel keepFieldType;
}
