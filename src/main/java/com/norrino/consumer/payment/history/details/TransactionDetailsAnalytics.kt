/*
 * Declares the analytics calls for the transaction details screen: page views for its pending,
 * paid and overlay states, and one callback per tapped control.
 */
package com.norrino.consumer.payment.history.details

interface TransactionDetailsAnalytics {
    fun logPageNamePending()

    fun logPageNamePaid()

    fun logPageNameOverlay()

    fun logSendReminderClicked()

    fun logLearnMoreClicked()

    fun logCustomerCareClicked(status: TransactionStatus)

    fun logEmailReceiptClicked(status: TransactionStatus)

    fun logGotItClicked()

    fun logCallCustomerCareClicked()
}
