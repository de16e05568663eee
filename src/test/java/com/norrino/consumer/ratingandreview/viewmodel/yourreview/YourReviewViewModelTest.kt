/*
 * Checks the page and tap events that YourReviewViewModel logs, by giving a BaseEventLogger an
 * extension that records every call. The page name depends on whether the model is Hired or
 * NotHired, and each page carries the consumer and pro ids.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview

import com.norrino.library.logging.BaseEventLogger
import com.norrino.library.logging.LoggerExtension
import org.junit.Assert.assertEquals
import org.junit.Test

class YourReviewViewModelTest {

    /**
     * Records every call in order; page calls get a page prefix so that pages and events can be
     * told apart in one list.
     */
    private class RecordingExtension : LoggerExtension {
        val logged = mutableListOf<Pair<String, Map<String, Any>?>>()
        override fun event(trackingEventName: String, trackingData: Map<String, Any>?) { logged += trackingEventName to trackingData }
        override fun page(pageName: String, trackingData: Map<String, Any>?) { logged += "page $pageName" to trackingData }
    }

    private class AppLogger : BaseEventLogger() {
        /**
         * Returns the parameters unchanged, so only the view model's own data shows up in the
         * recording.
         */
        override fun addStandardConsumerEventParameters(parameters: Map<String, Any?>): Map<String, Any?> = parameters
    }

    @Test
    fun readingAReviewLogsItsPageByWhetherTheProWasHired() {
        val extension = RecordingExtension()
        val viewModel = YourReviewViewModel(AppLogger().apply { isAdobeEnabled = false; addExtension(extension) })

        viewModel.onPageView(YourReviewModel.Hired(1L, 7L, "Acme", "Great", 4.5, "approved"))
        viewModel.onPageView(YourReviewModel.NotHired(1L, 8L, "Other", "", listOf("Too far")))
        // The status tap is logged as an event, not a page, with an empty map as its data.
        viewModel.onReviewStatusClick(isHired = false)

        assertEquals(
            listOf(
                "page Read Hired Review" to mapOf("consumerID" to 1L, "SPID" to 7L),
                "page Read Non-Hired Review" to mapOf("consumerID" to 1L, "SPID" to 8L),
                "Read Non-Hired Review_Status Tool Tip Tap" to emptyMap<String, Any>(),
            ),
            extension.logged
        )
    }
}
