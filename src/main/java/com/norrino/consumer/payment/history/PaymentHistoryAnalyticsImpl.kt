/*
 * Records each payment history analytics event by passing one fixed event name to the injected
 * EventLogger. Each interface method maps to exactly one logged string and carries no extra data.
 */
package com.norrino.consumer.payment.history

import com.norrino.library.logging.EventLogger

class PaymentHistoryAnalyticsImpl(private val eventLogger: EventLogger): PaymentHistoryAnalytics {
    override fun logNoItemsDisplayed() {
        eventLogger.event("Payment History_Empty State Displayed")
    }

    override fun logItemsDisplayed() {
        eventLogger.event("Payment History_History Items Displayed")
    }

    override fun logSendPaymentClicked() {
        eventLogger.event("Payment History_Send a Payment CTA Empty")
    }

    override fun logHistoryItemClicked() {
        eventLogger.event("Payment History_Tap History Item")
    }
}
