/*
 * String key naming LoginWebViewViewModel for the BindsModule map entry, with a field of that
 * type.
 */
package com.norrino.consumer.account.login.viewmodel;

public final class LoginWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.account.login.viewmodel.LoginWebViewViewModel";

   static LoginWebViewViewModel keepFieldType;
}
