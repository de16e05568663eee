/*
 * Feeds events, a page view and a timed start through a BaseEventLogger subclass. A recording
 * LoggerExtension captures what reaches extensions, including the parameters the subclass adds.
 */
package com.norrino.library.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class EventLoggerTest {

    private class RecordingExtension : LoggerExtension {
        val logged = mutableListOf<Pair<String, Map<String, Any>?>>()
        override fun event(trackingEventName: String, trackingData: Map<String, Any>?) { logged += trackingEventName to trackingData }
        override fun page(pageName: String, trackingData: Map<String, Any>?) { logged += "page $pageName" to trackingData }
    }

    private class AppLogger : BaseEventLogger() {
        /**
         * The subclass adds consumerID 42 to events and page views. The expected timed start shows
         * it is not added there.
         */
        override fun addStandardConsumerEventParameters(parameters: Map<String, Any?>): Map<String, Any?> =
            parameters + ("consumerID" to 42L)
    }

    @Test
    fun eventsReachTheExtensionsWithTheAppsStandardParameters() {
        val extension = RecordingExtension()
        val logger = AppLogger().apply {
            // Adobe tracking is off, so the recording extension is the only output checked.
            isAdobeEnabled = false
            addExtension(extension)
        }

        // Arguments alternate name and value: 12 arrives as "12" and null as an empty string.
        logger.event("Book Now", "task", 12, "zip", null)
        // A page view reaches the extension as "page " plus its name, carrying only the added
        // consumer ID.
        logger.onPageView("Home")
        // A timed start arrives as an event named timedstart- plus its name, with an empty map.
        logger.startTimedEvent("Checkout")

        assertEquals(
            listOf(
                "Book Now" to mapOf("task" to "12", "zip" to "", "consumerID" to 42L),
                "page Home" to mapOf("consumerID" to 42L),
                "timedstart-Checkout" to emptyMap<String, Any>()
            ),
            extension.logged
        )
    }
}
