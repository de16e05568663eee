/*
 * Unit-tests SnowplowAnalyticsLoggerImpl against a TrackerController whose trackedEvents records
 * each event the logger sends. logger supplies a factory for a mocked ABTestManagerV2 whose split
 * decision emits the given flag, and a dispatcher provider whose io is Unconfined. The tests check
 * the kind of event tracked, its attached entities and its data map.
 */
package com.norrino.consumer.analytics.snowplow

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.snowplowregistry.SnowplowEvents
import com.norrino.consumer.snowplowregistry.entities.MarketingAttributes
import com.norrino.library.utils.DispatcherProvider
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The SerializedName keys become the event's data keys, as the last test checks.
 */
private data class PaymentMade(
    @SerializedName("amount") val amount: Double,
    @SerializedName("paid_at") val paidAt: Long
) : SnowplowEvents(schemaName = "payment_made", schemaVersion = "1-0-0")

class SnowplowAnalyticsLoggerImplTest {
    private val tracker = TrackerController("test", NetworkConfiguration("http://localhost"), null)
    /**
     * Unconfined starts the logging coroutine in the calling thread, so with a non-suspending
     * flowOf the event is tracked before the log call returns and the asserts run.
     */
    private val dispatchers = mockk<DispatcherProvider> { every { io } returns Dispatchers.Unconfined }

    private fun logger(snowplowOn: Boolean) = SnowplowAnalyticsLoggerImpl(
        tracker,
        { mockk<ABTestManagerV2> { every { getSplitDecision(any(), any(), any(), any()) } returns flowOf(snowplowOn) } },
        dispatchers
    )

    @Test
    fun aCustomScreenViewCarriesTheMarketingAttributes() {
        logger(snowplowOn = true).logCustomScreenView("Promo page", listOf(MarketingAttributes(epId = "42")))

        val view = tracker.trackedEvents.single() as ScreenView
        assertEquals("Promo page", view.name)
        val entity = view.entities.single()
        assertEquals("iglu:com.belnomex.entities/marketing_attributes/jsonschema/1-1-0", entity.schema)
        // The epId of "42" comes out under the key categorization_entry_point_id.
        assertEquals(mapOf("categorization_entry_point_id" to "42"), entity.data)
    }

    @Test
    fun nothingIsTrackedWhileSnowplowIsOff() {
        logger(snowplowOn = false).logCustomScreenView("Promo page", listOf(MarketingAttributes()))

        assertTrue(tracker.trackedEvents.isEmpty())
    }

    @Test
    fun anEventCarriesItsPriceAndTimeUnchanged() {
        logger(snowplowOn = true).logSelfDescEvent(PaymentMade(amount = 129.99, paidAt = 1_700_000_000_123), null)

        val event = tracker.trackedEvents.single() as SelfDescribing
        // Equality needs 129.99 to stay a Double and the time to stay a Long; 1.700000000123E12 as
        // a Double would not equal the Long value.
        assertEquals(mapOf("amount" to 129.99, "paid_at" to 1_700_000_000_123L), event.data)
    }
}
