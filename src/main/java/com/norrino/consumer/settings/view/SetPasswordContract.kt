/*
 * Defines the contract for the set-password screen: the presenter takes close, not-now and save
 * clicks, and the view exposes loading, validation, welcome-text, outcome, finish and
 * login-navigation hooks.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.mvp.ViewPresenter

interface SetPasswordContract {

    interface Presenter : ViewPresenter {

        val shouldExitUp: Boolean

        fun onCloseXClicked()

        fun onNotNowClicked()

        fun onSaveClicked(password: String?)
    }

    interface View {
        fun showLoading(showLoading: Boolean)
        fun showPasswordFieldValidationErrorState()
        /**
         * Defaults to true, so a call without an argument shows the welcome text.
         */
        fun setWelcomeTextVisibility(shouldBeVisible: Boolean = true)
        fun setWelcomeTextWithName(firstName: String?)
        fun onUpdatePasswordFailure()
        fun onUpdatePasswordSuccess()
        fun finishActivity()
        fun onResetPasswordSuccess()
        fun onResetPasswordFailure()
        fun showLoggedOutError()
        fun navigateToLoginActivityFromBadDeepLink( email: String?)
    }
}
