/*
 * The view must be handed over through onViewCreated, with the referral code and referring user,
 * before onSubmitForm; the presenter then answers only through View's spinner, field-error, result
 * and close callbacks.
 */
package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.mvp.ViewPresenter

/**
 * The create-account screen that a referral link opens, and its presenter.
 */
interface ReferralCreateAccountContract {

    interface View {
        fun showNameFieldError(errorResId: Int)
        fun showEmailFieldError(errorResId: Int)
        fun startLoadingSpinner()
        /**
         * Its presenter passes false after an account is created and true after any failure.
         */
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun onAccountCreated()
        fun onEmailAlreadyRegistered()
        fun showStandardApiError(error: Throwable)
        fun close()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View, referralCode: String, referringUser: String)
        fun onSubmitForm(name: String, email: String, optInChecked: Boolean)
        fun onCloseXClicked()
    }
}
