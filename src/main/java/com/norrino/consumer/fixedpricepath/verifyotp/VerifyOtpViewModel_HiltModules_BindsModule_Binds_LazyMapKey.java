/*
 * Holds VerifyOtpViewModel's fully qualified class name as a string key, beside a static field of
 * that type.
 */
package com.norrino.consumer.fixedpricepath.verifyotp;

public final class VerifyOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyOtpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel";
}
