package com.norrino.consumer.ic.redone;

/**
 * A proxy keeper class that will not be instantiated at runtime.
 */
public final class IcOptInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.ic.redone.IcOptInViewModel";

  /**
   * This field is never assigned; its declared type keeps IcOptInViewModel referenced here.
   */
  static com.norrino.consumer.ic.redone.IcOptInViewModel keepFieldType;
}
