/*
 * Declares the sign-in view model contract: a state flow carrying the loading and error fields, a
 * shared flow of one-off events, and actions that trigger both.
 */
package com.norrino.consumer.onboarding.login

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface OnBoardingSignInViewModelInterface {
    val uiState: StateFlow<OnboardingSignInUiState>
    fun setEmailError(emailError: Int? = null)
    val events: SharedFlow<OnboardingSignInEvent>
    fun onEmailSentPopupCloseClicked()
    fun performAuthentication(
        email: String,
        password: String? = null,
        isRequestMagicLink: Boolean
    )
    fun navigateToForgotPasswordWebPage()
}
