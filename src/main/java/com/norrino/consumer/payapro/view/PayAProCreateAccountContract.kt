/*
 * Defines the MVP contract for the create-account screen. The fragment forwards form input and
 * user actions to the Presenter. The presenter answers through View methods that show field errors
 * as resource ids, start and stop a loading spinner, report account-creation or API errors, and
 * navigate to login or close the activity.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.mvp.ViewPresenter

interface PayAProCreateAccountContract {

    interface View {
        fun showFullNameFieldError(fullNameError: Int)
        fun showPhoneFieldError(phoneError: Int)
        fun showEmailFieldError(emailError: Int)
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun onAccountCreated()
        fun showAccountCreationError(titleResourceId: Int, messageResourceId: Int)
        fun showStandardApiError(error: Throwable)
        fun finishActivity()
        fun navigateToLogin()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View, viewModel: PayAProNavigationViewModel)
        fun onCloseXClicked()
        fun onBackPressed()
        fun onLoginClicked()
        fun onSubmitForm(name: String, email: String, phone: String, optInChecked: Boolean)
        fun onMarketingOptInClicked()
    }
}
