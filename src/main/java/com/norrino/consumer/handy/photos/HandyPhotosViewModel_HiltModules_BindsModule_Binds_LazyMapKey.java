/*
 * Holds HandyPhotosViewModel's fully qualified class name as a string key, beside a static field
 * of that type.
 */
package com.norrino.consumer.handy.photos;

public final class HandyPhotosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HandyPhotosViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.handy.photos.HandyPhotosViewModel";
}
