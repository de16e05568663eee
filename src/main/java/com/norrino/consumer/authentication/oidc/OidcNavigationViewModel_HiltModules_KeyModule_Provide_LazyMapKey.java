/*
 * String key naming OidcNavigationViewModel for the KeyModule map entry, with a field of that
 * type.
 */
package com.norrino.consumer.authentication.oidc;

public final class OidcNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norrino.consumer.authentication.oidc.OidcNavigationViewModel";

   static OidcNavigationViewModel keepFieldType;
}
