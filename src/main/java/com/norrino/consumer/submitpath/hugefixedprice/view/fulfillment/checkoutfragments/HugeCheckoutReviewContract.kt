/*
 * Declares the contracts for the checkout review step. The view switches between one-time and
 * recurring TCPA text and shows or hides a frequency. The presenter validates using the checkbox
 * state that the view passes in.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.mvp.ViewPresenter

interface HugeCheckoutReviewContract {
    interface View {
        fun onPayWithGooglePayClicked()
        fun setCheckboxErrorState()
        fun showTcpaForOneTime()
        fun showTcpaForRecurring()
        fun showFrequency(frequency: String)
        fun hideFrequency()
    }

    interface Presenter : ViewPresenter {
        fun validateBeforeSubmit(checkboxIsUnchecked: Boolean)
        fun onGooglePayError()
        fun saveCheckoutInfo()
    }
}
