package com.norrino.consumer.payapro.view

import com.norrino.library.logging.EventLogger
import javax.inject.Inject

/**
 * Page views and taps of the pay-a-pro confirmation screen. The page name carries the onboarding
 * variant shown, so each tap is logged under the variant it was made on.
 */
class PayAProConfirmationAnalytics @Inject constructor(private val eventLogger: EventLogger) {

    private var pageName = PAGE_NAME

    fun recordScreen(variant: String) {
        pageName = "$PAGE_NAME $variant"
        eventLogger.onPageView(pageName)
    }

    fun logClick(action: String) {
        eventLogger.event("${pageName}_$action")
    }

    companion object {
        private const val PAGE_NAME = "Pay Confirmation"
    }
}
