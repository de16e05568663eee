/*
 * Defines both sides of the email-capture step. The presenter receives user events and the typed
 * email, and it drives the view through navigation, error display, loading-dialog and
 * shared-preference calls. onViewCreated hands the view to the presenter, and setViewModel
 * supplies the login navigation state.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.mvp.ViewPresenter

interface LoginEmailCaptureContract {
    interface View {
        fun navigateToLoginMethod(showPassword: Boolean)
        fun showInvalidEmailError(errorMessageId: Int)
        fun saveAlIdToSharePrefs(hasAlId: Int)
        fun saveInfoFromGetLinkCall(email: String, isLinked: Boolean)
        fun navigateToCreateAccount()
        fun navigateToForgotPasswordWebPage()
        fun openLoadingDialog()
        fun closeLoadingDialog()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: LoginEmailCaptureContract.View)
        fun onNextButtonClicked(email: String)
        fun navigateToLoginMethod(email: String)
        fun onForgotPasswordClicked()
        fun setViewModel(viewModel: LoginNavigationViewModel)
        fun onCreateAccountClicked()
        fun onCloseXClicked()
    }
}
