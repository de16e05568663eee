package com.norrino.consumer.homemaintenanceplanner.model;

/**
 * A proxy keeper class that will not be instantiated at runtime.
 */
public final class HomeMaintenancePlannerListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel";

  /**
   * The field is never assigned in this class; only its declared type matters.
   */
  static com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel keepFieldType;
}
