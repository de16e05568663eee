/*
 * Maps each send-payment analytics call to a fixed event name on the event logger. Only the page
 * name is sent through onPageView; every other method sends a plain event.
 */
package com.norrino.consumer.payment.sendpayment

import com.norrino.library.logging.EventLogger

/**
 * Holds no state of its own beyond the logger, so one instance can serve every call.
 */
class SendPaymentAnalyticsImpl(private val eventLogger: EventLogger) : SendPaymentAnalytics {

    override fun logPageName() {
        eventLogger.onPageView("HA Pay Send Payment")
    }

    override fun logCloseClicked() {
        eventLogger.event("HA Pay Send Payment_X")
    }

    override fun logProSearch() {
        eventLogger.event("HA Pay Send Payment_User Searched")
    }

    override fun logProSearchNoResult() {
        eventLogger.event("HA Pay Send Payment_No Results Displayed")
    }

    override fun logProNoData() {
        eventLogger.event("HA Pay Send Payment_Empty State Get Started")
    }

    override fun logShowNoData() {
        eventLogger.event("HA Pay Send Payment_Empty State Displayed")
    }

    override fun logGetStartedClicked() {
        eventLogger.event("HA Pay Send Payment_No Results Get Started")
    }

    override fun logOnProTapped() {
        eventLogger.event("HA Pay Send Payment_Pro Card")
    }
}
