package com.norrino.consumer.bottomnav;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class BottomNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that ties this key to BottomNavViewModel; nothing here assigns it.
   */
  static BottomNavViewModel keepFieldType;

  /**
   * This string has to equal the fully-qualified name of BottomNavViewModel; moving or renaming
   * the class without changing it breaks the key.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.bottomnav.BottomNavViewModel";
}
