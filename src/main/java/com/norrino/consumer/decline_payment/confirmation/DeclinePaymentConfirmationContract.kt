/*
 * Defines the view–presenter contract for the declined-payment confirmation screen. The presenter
 * receives lifecycle events and link or button clicks. In response it drives the view's loading
 * indicator, contact card, retry prompt and navigation to email, dialer, chat, the previous screen
 * or closing the flow.
 */
package com.norrino.consumer.decline_payment.confirmation

import com.norrino.consumer.payment.PayProType

interface DeclinePaymentConfirmationContract {

    interface View {

        fun showLoading(show: Boolean)

        fun goToSendEmail()

        fun closeFlow()

        fun showContactCardView(
            spName: String?,
            phoneNumber: String?,
            email: String?,
        )

        fun goToDialer()

        fun showMessageView()

        /**
         * The view shows the message and decides which of the two callbacks runs, so the presenter
         * learns the user's choice only through them.
         */
        fun promptRetry(
            messageId: Int,
            retryAction: () -> Unit,
            cancelAction: () -> Unit
        )

        fun goToChat(
            channel: String,
            spId: Long
        )

        fun goToPreviousScreen()

        fun hideContactCardView()

    }

    interface Presenter {

        fun setView(view: View)
        fun onViewDestroy()
        fun onEmailLinkClicked()
        fun onCloseBtnClicked(proType: PayProType)
        fun onPhoneLinkClicked()
        /**
         * Receives the view as well as the pay type, alongside the separate setView.
         */
        fun onViewCreated(view: DeclinePaymentConfirmationContract.View, payType: PayProType)
        fun loadProfileInfo(payType: PayProType, proId: Long)
        fun onSendMessageBtnClicked()
        fun onUpArrowBtnClicked(payType: PayProType)

    }
}
