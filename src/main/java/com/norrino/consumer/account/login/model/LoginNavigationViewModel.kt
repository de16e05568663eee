package com.norrino.consumer.account.login.model

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrino.consumer.R

/**
 * Shared by the sign-in screen and its fragments: how the flow started (email capture first, the
 * page to return to, the title, magic link or onboarding), the email being signed in and whether
 * the toolbar shows its up arrow.
 */
class LoginNavigationViewModel(
    val showEmailCapture: Boolean,
    val returnDeepLink: String,
    @StringRes val loginTitle: Int = R.string.sign_in_to_access_your_account,
    val isFromMagicLink: Boolean = false,
    val fromOnboardingV2: Boolean = false
) : ViewModel() {

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _showUpIndicator = MutableLiveData(true)
    val showUpIndicator: LiveData<Boolean> = _showUpIndicator

    fun setEmail(email: String) {
        _email.value = email
    }

    fun setShowUpIndicator(show: Boolean) {
        _showUpIndicator.value = show
    }
}
