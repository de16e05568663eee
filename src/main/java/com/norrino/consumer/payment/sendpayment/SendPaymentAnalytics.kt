/*
 * Analytics hooks for the send-payment screen, one for each tracked page view or user action.
 */
package com.norrino.consumer.payment.sendpayment

interface SendPaymentAnalytics {
    fun logPageName()
    fun logCloseClicked()
    fun logProSearch()
    fun logProSearchNoResult()
    fun logProNoData()
    fun logShowNoData()
    fun logGetStartedClicked()
    fun logOnProTapped()
}
