/*
 * Records HomeMaintenancePlannerDetailsViewModel's fully qualified name as a static string key and
 * declares a static field of that type, keeping the class referenced.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

public final class HomeMaintenancePlannerDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel";

  static com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel keepFieldType;
}
