package com.norrino.consumer.common.promotionalmodal;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class PromotionalModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PromotionalModalViewModel keepFieldType;

  /**
   * Must stay identical to the BindsModule key string for PromotionalModalViewModel so both
   * resolve to one binding.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel";
}
