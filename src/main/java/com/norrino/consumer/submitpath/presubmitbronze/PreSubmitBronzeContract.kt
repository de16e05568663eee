/*
 * Links the bronze screen and its presenter: the presenter hears of creation, start and
 * phone-number taps, and tells the View to place a call.
 */
package com.norrino.consumer.submitpath.presubmitbronze

import com.norrino.consumer.mvp.ViewPresenter

interface PreSubmitBronzeContract {
    interface View {
        fun takeUserToCallScreen(phoneNumber: String)
    }
    interface Presenter : ViewPresenter {
        fun onViewCreated(view: PreSubmitBronzeContract.View)
        fun onViewStarted()
        fun bronzePhoneNumberPressed(phoneNumber: String)
    }
}
