package com.norrino.consumer.webview;

public final class AngiWebViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * A fully qualified key for looking up this class in a {@link dagger.Lazy} map.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.webview.AngiWebViewModel";

  /**
   * Keeps the class referenced so stripping does not drop it.
   */
  static AngiWebViewModel keepFieldType;
}
