/*
 * Pairs the payment-reason screen's View, which lists reasons and navigates, with its Presenter,
 * which the view tells about creation, reason choice and close taps.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.mvp.ViewPresenter

interface PaymentReasonContract {
    interface View {
        fun goToPreviewScreen()
        fun navigateToConfirmPayment()
        fun populatePaymentReasons(paymentReasonList: List<PaymentReason>)
    }

    interface Presenter: ViewPresenter {
        fun onCloseXClicked()
        fun onViewCreated(view: PaymentReasonContract.View)
        fun registerPaymentReasonEvent(reason: PaymentReason)
    }
}
