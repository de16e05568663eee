/*
 * Defines the view and presenter roles of the payment history screen. The presenter loads the
 * first and later pages and handles item taps and the send payment action. The view shows rows,
 * the empty state, loading indicators and the pagination footer.
 */
package com.norrino.consumer.payment.history

import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.history.details.TransactionStatus

interface PaymentsHistoryContract {

    interface View {
        fun showPayments(payments: List<PaymentStatus>)
        fun goToTransactionDetails(payment: PaymentStatus, status: TransactionStatus)
        fun showMoreTransactions(payments: List<PaymentStatus>)
        fun showNoTransactionsView()
        fun showLoading(isLoading: Boolean)
        fun finishLoadingTransactions()
        fun finishPagination()
        fun removeLoadingFooter()
        fun addLoadingFooter()
        fun removePaginationScroll()
    }

    interface Presenter {
        fun clickOnPaymentItem(payment: PaymentStatus, status: TransactionStatus)
        fun loadFirstPage()
        fun loadNextPage(pageNum: Int)
        fun onViewCreated(view: View)
        fun onDestroyView()
        fun onSendPaymentClicked()
    }


}
