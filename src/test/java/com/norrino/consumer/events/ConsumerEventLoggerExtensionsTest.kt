/*
 * Checks that the consumer logging extension functions turn their arguments into tracker events
 * with the expected names and attribute maps. The logger has Adobe switched off and carries one
 * recording extension, so each event it forwards is appended to the shared list in call order. The
 * tests then read that list by index.
 */
package com.norrino.consumer.events

import com.norrino.consumer.entity.AuthenticationType
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.logging.LoggerExtension
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsumerEventLoggerExtensionsTest {

    /**
     * Holds each forwarded event as a name and attribute pair, in the order received. A null
     * attribute map is stored as empty, so the assertions can compare whole pairs.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any?>>>()
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh logger and an empty
     * list.
     */
    private val logger = EventLoggerImpl().apply {
        setAdobeEnabled(false)
        addExtension(object : LoggerExtension {
            override fun event(trackingEventName: String, trackingData: Map<String, Any>?) {
                sent += trackingEventName to (trackingData ?: emptyMap())
            }

            // Page views are ignored, so only events reach the list.
            override fun page(pageName: String, trackingData: Map<String, Any>?) {}
        })
    }

    @Test
    fun eventsReachTheTrackerUnderTheirNamesWithTheirAttributes() {
        // The extra map's entries end up beside the click description and location, as the first
        // assertion shows.
        logger.itemTappedEvent("Start a project", "My Pros", mapOf("taskid" to 7L))
        logger.mobileHealthAlertEvent("Login Failure", "Login - Auth Wall")

        assertEquals(
            "Item Tapped" to mapOf("clickdescription" to "Start a project", "clicklocation" to "My Pros", "taskid" to 7L),
            sent[0]
        )
        assertEquals(
            "Mobile App Health" to mapOf("alertDescription" to "Login Failure", "alertLocation" to "Login - Auth Wall"),
            sent[1]
        )
    }

    @Test
    fun authTypeIsOidcOnlyForOidcUsers() {
        // Each call appends one entry, so indices 0 to 2 hold OIDC, PASSWORD and null in that
        // order. Only OIDC gives "oidc"; PASSWORD and a null type both give "legacy".
        logger.itemTappedWithAuthTypeEvent("CTA_Sign In", "My Pros", AuthenticationType.OIDC)
        logger.itemTappedWithAuthTypeEvent("CTA_Sign In", "My Pros", AuthenticationType.PASSWORD)
        logger.itemTappedWithAuthTypeEvent("CTA_Sign In", "My Pros", null)

        assertEquals(listOf("oidc", "legacy", "legacy"), sent.map { it.second["authType"] })
    }
}
