package com.norrino.consumer.testsettings.webwrapurloverrides;

public final class WebWrapUrlOverridesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A fully qualified key for looking up this class in a {@link dagger.Lazy} map.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel";

  /**
   * Ties this key to the class type so the class is kept when unused code is stripped.
   */
  static WebWrapUrlOverridesViewModel keepFieldType;
}
