package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.mvp.ViewPresenter

/**
 * The create-free-account screen that Invite a Friend opens for a visitor, and its presenter.
 */
interface CreateFreeAccountContract {

    interface View {
        fun showNameFieldError(errorResId: Int)
        fun showEmailFieldError(errorResId: Int)
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun onAccountCreated()
        fun showStandardApiError(error: Throwable)
        fun close()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View)
        fun onSubmitForm(name: String, email: String, optInChecked: Boolean)
        fun onCloseXClicked()
    }
}
