package com.norrino.consumer.common.listbottomsheet;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class ListBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ListBottomSheetViewModel keepFieldType;

  /**
   * Must stay identical to the BindsModule key string for ListBottomSheetViewModel so both resolve
   * to one binding.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel";
}
