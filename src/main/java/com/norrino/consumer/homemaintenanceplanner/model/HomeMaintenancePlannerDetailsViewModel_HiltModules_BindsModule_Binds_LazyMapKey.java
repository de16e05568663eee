package com.norrino.consumer.homemaintenanceplanner.model;

/**
 * A proxy keeper class that will not be instantiated at runtime.
 */
public final class HomeMaintenancePlannerDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only the declared type matters here: the field is never assigned, yet it keeps the view model
   * class referenced.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel";

  static com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel keepFieldType;
}
