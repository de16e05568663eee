/*
 * Defines the contract between the login-method screen and its presenter. The presenter drives the
 * view through the spinner, password errors, the email-sent popup and the login result. The view
 * side extends BaseLoginView, and the presenter side extends ViewPresenter.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.mvp.ViewPresenter

interface LoginMethodContract {
    interface View : BaseLoginView {
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun finishActivity()
        fun showPasswordFieldError(passwordError: Int)
        fun showEmailSentPopup()
        fun loginSucceeded(consumer: Consumer)
        /**
         * Takes the Throwable from a failed login.
         */
        fun loginError(it: Throwable)
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View)
        fun onEmailLinkButtonClicked()
        fun onEmailSentPopupCloseClicked()
        fun onEmailSentPopupCloseXClicked()
        fun onCloseXClicked()
        fun onLoginButtonClicked(password: String)
        fun logout()
        fun logFromOnboardingV2()
        fun setView(view: View)
        fun logLoginErrorMetric()
        /**
         * Same view-model hand-off as on the email capture screen.
         */
        fun setViewModel(viewModel: LoginNavigationViewModel)
    }
}
