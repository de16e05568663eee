package com.norrino.consumer.common.webview;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class CommonWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommonWebViewViewModel keepFieldType;

  /**
   * Must equal the fully-qualified name of CommonWebViewViewModel; renaming or moving the class
   * needs this changed too.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.webview.CommonWebViewViewModel";
}
