/*
 * Declares the contract between the create-account screen and its presenter. The fragment calls
 * setViewModel, then onViewCreated, and forwards form submissions and opt-in changes. The
 * presenter answers through the View callbacks for field errors, API errors, loading state, the
 * created account and navigation.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.validation.PasswordValidator

interface LoginCreateAccountContract {

    interface Presenter : ViewPresenter {

        fun onViewCreated(view: View)

        fun setViewModel(viewModel: LoginNavigationViewModel)

        /**
         * Gets the raw field text as entered, with the checkbox state read at the moment of
         * submission.
         */
        fun onSubmitForm(email: String, password: String, zipCode: String, optinChecked: Boolean)

        fun onOptInCheckChanged(optinChecked: Boolean)
    }

    interface View : BaseLoginView {

        fun showEmailFieldError(emailError: Int)

        fun showZipCodeFieldError(zipCodeError: Int)

        fun showPasswordFieldError(errors: List<PasswordValidator.ValidationError>)

        fun onAccountCreated(consumer: Consumer)

        fun showStandardApiError(error: Throwable)

        fun showAccountCreationError(titleResourceId: Int, messageResourceId: Int)

        /**
         * The view runs the login lambda only when the user picks the sign-in action in the
         * duplicate-account popup.
         */
        fun duplicateAccountError(email: String, login: () -> Unit)

        fun startLoadingSpinner()

        fun stopLoadingSpinner(stayOnPage: Boolean)

        fun openLoadingDialog()

        fun closeLoadingDialog()


        /*
         * Get Link Endpoint
         */
        fun saveAlIdToSharePrefs(hasAlId: Int)
        fun saveInfoFromGetLinkCall(email: String,
                                    isLinked: Boolean)

        fun navigateToLoginMethod(showPassword: Boolean)
    }
}
