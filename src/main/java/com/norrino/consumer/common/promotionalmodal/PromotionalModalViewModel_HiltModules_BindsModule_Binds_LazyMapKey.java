package com.norrino.consumer.common.promotionalmodal;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class PromotionalModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PromotionalModalViewModel keepFieldType;

  /**
   * Must equal the fully-qualified name of PromotionalModalViewModel exactly; a package move or
   * rename needs this string changed as well.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel";
}
