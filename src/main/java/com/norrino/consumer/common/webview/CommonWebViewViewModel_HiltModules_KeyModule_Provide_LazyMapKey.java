package com.norrino.consumer.common.webview;

/**
 * A class to store the fully-qualified binding class name as a String.
 */
public final class CommonWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommonWebViewViewModel keepFieldType;

  /**
   * Must stay identical to the BindsModule key string for CommonWebViewViewModel.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.common.webview.CommonWebViewViewModel";
}
