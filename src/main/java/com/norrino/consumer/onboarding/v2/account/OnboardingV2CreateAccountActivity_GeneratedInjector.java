/*
 * Declares the hook that injects dependencies into an OnboardingV2CreateAccountActivity instance.
 */
package com.norrino.consumer.onboarding.v2.account;

public interface OnboardingV2CreateAccountActivity_GeneratedInjector {
  void injectOnboardingV2CreateAccountActivity(
      OnboardingV2CreateAccountActivity onboardingV2CreateAccountActivity);
}
