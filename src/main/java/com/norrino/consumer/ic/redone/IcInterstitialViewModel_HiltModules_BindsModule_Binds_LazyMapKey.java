package com.norrino.consumer.ic.redone;

/**
 * A proxy keeper class that will not be instantiated at runtime.
 */
public final class IcInterstitialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ic.redone.IcInterstitialViewModel";

  /**
   * This field is never assigned; its type alone keeps IcInterstitialViewModel referenced.
   */
  static com.norrino.consumer.ic.redone.IcInterstitialViewModel keepFieldType;
}
