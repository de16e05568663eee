/*
 * Holds ManageRecurringPlanViewModel's fully qualified class name as a string key, beside a static
 * field of that type.
 */
package com.norrino.consumer.handy.manageservicesfakedoor;

public final class ManageRecurringPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ManageRecurringPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel";
}
