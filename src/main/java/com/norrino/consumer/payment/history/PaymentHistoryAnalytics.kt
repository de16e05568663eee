/*
 * Declares the four payment history screen events that an analytics implementation must record.
 */
package com.norrino.consumer.payment.history

interface  PaymentHistoryAnalytics {
    fun logNoItemsDisplayed()
    fun logItemsDisplayed()
    fun logSendPaymentClicked()
    fun logHistoryItemClicked()
}
