/*
 * Declares the hook that injects dependencies into an OnboardingV2ZipEntryFragment.
 */
package com.norrino.consumer.onboarding.v2.account;

public interface OnboardingV2ZipEntryFragment_GeneratedInjector {
  void injectOnboardingV2ZipEntryFragment(OnboardingV2ZipEntryFragment onboardingV2ZipEntryFragment);
}
