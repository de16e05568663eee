/*
 * Defines the two sides of the review confirmation screen. The presenter receives the user's taps,
 * and the view shows or hides the pay button, places the call and navigates.
 */
package com.norrino.consumer.ratingandreview.presenter.writereview

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.payapro.webservice.PaymentStatus

interface ReviewConfirmationContract {
    interface View {
        fun showStatusInfoDialog()
        /**
         * Takes a string resource id, not the phone number text.
         */
        fun call(phoneNumberRes: Int)
        fun finish()
        fun setPayPayProVisible(visible: Boolean)
        /**
         * Chosen only when a payment request from this pro for this service request was found.
         */
        fun navigateToPaymentRequestedByPro(
            pro: ServiceProviderResultInterface,
            sr: ServiceRequest,
            paymentStatus: PaymentStatus
        )
        fun navigateToConsumerInitiatedPayAPro(
            pro: ServiceProviderResultInterface,
            sr: ServiceRequest
        )
    }

    interface Presenter : ViewPresenter {
        fun onReviewStatusInfoClicked()
        fun onCallObriDexClicked()
        fun onPayProClicked()
        fun onDoneClicked()
    }
}
