/*
 * Pairs the fulfillment confirmation view, which shows or hides a frequency and shows a message,
 * with a presenter handling calendar and terms taps.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import com.norrino.consumer.mvp.ViewPresenter

interface HugeFulfillmentConfirmationContract {
    interface View {
        fun showFrequency(frequency: String)

        fun hideFrequency()

        fun showSGMessage()
    }

    interface Presenter : ViewPresenter {
        fun onAddToCalendarClicked()

        fun onTermsAndConditionsClicked()
    }
}
