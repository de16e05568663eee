package com.norrino.consumer.common.listbottomsheet;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class ListBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ListBottomSheetViewModel keepFieldType;

  /**
   * Must equal the fully-qualified name of ListBottomSheetViewModel exactly; a package move or
   * rename needs this string changed as well.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel";
}
