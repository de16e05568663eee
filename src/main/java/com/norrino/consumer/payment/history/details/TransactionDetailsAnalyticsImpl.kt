/*
 * Maps each analytics call to a fixed event name on the injected EventLogger. Page names go
 * through onPageView, and taps go through event. The two methods that take a TransactionStatus
 * choose between a pending name and a paid name, and they drop the call for any other status.
 */
package com.norrino.consumer.payment.history.details

import com.norrino.library.logging.EventLogger

class TransactionDetailsAnalyticsImpl(private val eventLogger: EventLogger) :
    TransactionDetailsAnalytics {

    override fun logPageNamePending() {
        eventLogger.onPageView("HA Pay Transaction Details Pending")
    }

    override fun logPageNamePaid() {
        eventLogger.onPageView("HA Pay Transaction Details Paid")
    }

    override fun logPageNameOverlay() {
        eventLogger.onPageView("HA Pay Pending Transfer Info Overlay")
    }

    override fun logSendReminderClicked() {
        eventLogger.event("HA Pay Transaction Details Pending_Send a Reminder")
    }

    override fun logLearnMoreClicked() {
        eventLogger.event("HA Pay Transaction Details Pending_Pending Transfer Learn More Tap")
    }

    override fun logCustomerCareClicked(status: TransactionStatus) {
        // For example, logCustomerCareClicked(PAID) sends the Paid_Contact Customer Care event. A
        // status that is neither PENDING nor PAID reaches the else branch and logs nothing.
        when (status) {
            TransactionStatus.PENDING -> eventLogger.event("HA Pay Transaction Details Pending_Contact Customer Care")
            TransactionStatus.PAID -> eventLogger.event("HA Pay Transaction Details Paid_Contact Customer Care")
            else -> {}
        }
    }

    override fun logEmailReceiptClicked(status: TransactionStatus) {
        when (status) {
            TransactionStatus.PENDING -> eventLogger.event("HA Pay Transaction Details Pending_Email Receipt")
            TransactionStatus.PAID -> eventLogger.event("HA Pay Transaction Details Paid_Email Receipt")
            else -> {}
        }
    }

    override fun logGotItClicked() {
        eventLogger.event("HA Pay Pending Transfer Info Overlay_Got it")
    }

    override fun logCallCustomerCareClicked() {
        eventLogger.event("HA Pay Pending Transfer Info Overlay_Call Customer Care")
    }
}
