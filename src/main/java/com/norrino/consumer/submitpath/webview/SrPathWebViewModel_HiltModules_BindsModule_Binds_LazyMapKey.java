package com.norrino.consumer.submitpath.webview;

public final class SrPathWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SrPathWebViewModel's fully qualified name. Moving or renaming the class means
   * changing this string.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.submitpath.webview.SrPathWebViewModel";

  // Fake field for Dagger to use to compute the class name.
  static SrPathWebViewModel keepFieldType;
}
