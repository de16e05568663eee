package com.norrino.consumer.bottomnav;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class BottomNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BottomNavViewModel keepFieldType;

  /**
   * Must stay identical to the BindsModule key string for the same class so both entries refer to
   * one binding.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.bottomnav.BottomNavViewModel";
}
