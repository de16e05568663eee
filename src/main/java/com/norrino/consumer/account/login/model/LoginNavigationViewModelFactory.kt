/*
 * Holds the sign-in flow's start values and passes them, in the same order, to each new
 * LoginNavigationViewModel; its defaults match the view model's own.
 */
package com.norrino.consumer.account.login.model

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.R

/** Builds the sign-in screen's LoginNavigationViewModel from the values of its intent. */
class LoginNavigationViewModelFactory(
    private val showEmailCapture: Boolean,
    private val returnDeepLink: String,
    @StringRes private val loginTitle: Int = R.string.sign_in_to_access_your_account,
    private val isFromMagicLink: Boolean = false,
    private val fromOnboardingV2: Boolean = false
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass: every request gets a LoginNavigationViewModel, unchecked-cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginNavigationViewModel(showEmailCapture, returnDeepLink, loginTitle, isFromMagicLink, fromOnboardingV2) as T
}
