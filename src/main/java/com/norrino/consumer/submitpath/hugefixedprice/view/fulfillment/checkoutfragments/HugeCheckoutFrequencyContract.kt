/*
 * Defines the frequency step's roles: the presenter receives the tapped frequency and handles
 * validation and saving, and the view highlights a chosen frequency.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency

interface HugeCheckoutFrequencyContract {

    interface View {
        fun highlightFrequencyAndUpdatePrice(frequency: Frequency)
    }

    interface Presenter : ViewPresenter {
        fun updateSelectedFrequency(frequency: Frequency)
        fun validateBeforeSubmit()
        fun saveCheckoutInfo()
    }
}
