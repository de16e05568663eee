package com.norrino.consumer.utility;

public final class HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A fully qualified key for looking up this class in a {@link dagger.Lazy} map.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.utility.HelpCenterViewModel";

  /**
   * Keeps the class referenced so stripping does not drop it.
   */
  static HelpCenterViewModel keepFieldType;
}
