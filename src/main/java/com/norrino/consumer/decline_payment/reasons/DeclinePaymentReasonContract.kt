/*
 * Splits the decline-reason screen into a passive View, which shows reasons, loading, errors and
 * navigation, and a Presenter that the view drives through lifecycle calls and reason taps.
 */
package com.norrino.consumer.decline_payment.reasons

import com.norrino.consumer.decline_payment.DeclinePaymentReason
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo

interface DeclinePaymentReasonContract {
    interface View {
        fun showLoading(show: Boolean)
        fun showDialogMessage(title: String? = null, message: String)
        /**
         * message is a string resource id, which the fragment resolves with getString.
         */
        fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit)
        fun goToPreviousScreen()
        fun populateDeclineReasons(reasonList: List<DeclinePaymentReason>)
        fun goToDeclinePaymentConfirmation()

    }

    interface Presenter {
        /**
         * The fragment calls setView and then onViewCreated. It pairs these with onViewDestroy
         * when its view is torn down.
         */
        fun setView(view: View)
        fun onViewCreated(view: View)
        fun onDeclinePaymentOptionClicked(
            paymentUuid: String,
            reason: DeclinePaymentReason,
            declinePayment: DeclinePaymentInfo
        )

        fun onViewDestroy()

    }
}
