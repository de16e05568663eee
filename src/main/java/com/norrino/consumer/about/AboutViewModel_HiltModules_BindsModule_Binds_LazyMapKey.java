package com.norrino.consumer.about;

/**
 * A class to be used as a key in a multibinding map on the Hilt ApplicationComponent, later used to
 * create a map of LazyClassKey to ViewModel.
 */
public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps AboutViewModel referenced, so code shrinking cannot drop or rename the
   * class that the string key names.
   */
  static AboutViewModel keepFieldType;

  /**
   * This is a hard coded variable that should have a source of the fully qualified name of the
   * associated ViewModel.
   */
  public static String lazyClassKeyName = "com.norrino.consumer.about.AboutViewModel";
}
