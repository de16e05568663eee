/*
 * Declares the hook that injects dependencies into an OnboardingV2EmailEntryFragment.
 */
package com.norrino.consumer.onboarding.v2.account;

public interface OnboardingV2EmailEntryFragment_GeneratedInjector {
  void injectOnboardingV2EmailEntryFragment(OnboardingV2EmailEntryFragment onboardingV2EmailEntryFragment);
}
