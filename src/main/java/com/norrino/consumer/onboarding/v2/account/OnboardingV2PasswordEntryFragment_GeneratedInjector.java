/*
 * Declares the hook that injects dependencies into an OnboardingV2PasswordEntryFragment instance.
 */
package com.norrino.consumer.onboarding.v2.account;

public interface OnboardingV2PasswordEntryFragment_GeneratedInjector {
  void injectOnboardingV2PasswordEntryFragment(OnboardingV2PasswordEntryFragment onboardingV2PasswordEntryFragment);
}
