/*
 * Defines the two sides of the transaction details screen. The presenter receives taps and load
 * requests, and it drives the view through the view's show, hide and navigation calls.
 * onViewCreated is the only presenter method that receives the View, and the status passed to
 * populateData picks the pending or paid layout.
 */
package com.norrino.consumer.payment.history.details

interface TransactionDetailsContract {
    interface View {
        fun showLoading(show: Boolean)

        fun showEmailSentSuccess(email: String)

        fun showErrorMessage()

        fun showPendingTransactionView()

        fun showPaidTransactionView()

        fun hideSendReminderBtn()

        fun showInfoOverlay()

        fun showContactCustomerCareDialog()

        fun goToChat(conversationSid: String, spId: String)
    }

    interface Presenter {
        fun onClickInfoBtn()

        fun loadProfileInfo(proId: Long)

        fun onClickSendReminderBtn()

        fun onClickEmailReceipt(paymentUUID: String)

        fun onGotItClicked()

        fun onCallCustomerCareClicked()

        fun onClickContactCustomerCareBtn()

        fun populateData(status: TransactionStatus)

        fun onViewCreated(view: View)
    }

}
