/*
 * Immutable screen state; both error fields hold string resource ids, and null means no error.
 */
package com.norrino.consumer.onboarding.login

import androidx.annotation.StringRes

data class OnboardingSignInUiState(
    val loading: Boolean = false,
    @StringRes val emailError: Int? = null,
    @StringRes val passwordError: Int? = null
)
