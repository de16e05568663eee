package com.norrino.consumer.submitpath.webview;

public final class SrPathWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal SrPathWebViewModel's fully qualified name and stay in step with it.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.submitpath.webview.SrPathWebViewModel";

  // Fake field for Dagger to use to compute the class name.
  static SrPathWebViewModel keepFieldType;
}
