/*
 * One-off sign-in outcomes emitted over a shared flow; only the generic error carries data, the
 * throwable that caused it.
 */
package com.norrino.consumer.onboarding.login

sealed class OnboardingSignInEvent {
    object LoginSuccess : OnboardingSignInEvent()
    object ShowEmailSentPopup : OnboardingSignInEvent()
    object ShowInvalidCredentialPopup : OnboardingSignInEvent()
    data class ShowGenericErrorPopup(val error: Throwable) : OnboardingSignInEvent()
    object NavigateToForgotPasswordWebPage : OnboardingSignInEvent()
}
