/*
 * Declares the one method the component uses to inject an OnboardingDialogFragment.
 */
package com.norrino.consumer.onboarding;

public interface OnboardingDialogFragment_GeneratedInjector {
    void injectOnboardingDialogFragment(OnboardingDialogFragment uncheckedOnboardingDialogFragment);
}
