/*
 * Declares the hook that injects dependencies into an OnboardingSignInFragment.
 */
package com.norrino.consumer.onboarding.login;

public interface OnboardingSignInFragment_GeneratedInjector {
  void injectOnboardingSignInFragment(OnboardingSignInFragment onboardingSignInFragment);
}
