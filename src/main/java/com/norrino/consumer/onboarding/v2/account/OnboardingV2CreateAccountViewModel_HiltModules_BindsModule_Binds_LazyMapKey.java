/*
 * Holds the fully qualified name of OnboardingV2CreateAccountViewModel as a string, next to a
 * static field of that type.
 */
package com.norrino.consumer.onboarding.v2.account;

public final class OnboardingV2CreateAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingV2CreateAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel";
}
