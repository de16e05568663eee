/*
 * Checks that OLEventLoggerImpl reports presented pros to the stub backend once per pair of
 * request and pro. Two calls for request 77 overlap on pro 2, and a third call reports pro 2 for
 * request 78. The test waits on the logger's presentedEventSent collection and then compares the
 * leadEvents stored by the backend.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.long

/** The opportunity pros shown on a request are reported to the lead service as presented, each pro once per request. */
@RunWith(DeviceRunner::class)
class OLEventLoggerTest {
    private val server = DeviceRunner.Device.backend

    @Test
    fun presentedProsAreReportedOncePerRequest() {
        val logger = ManagerFactory.getInstance().oLEventLogger as OLEventLoggerImpl
        val pros = { ids: List<Long> -> ids.map { id -> OpportunityPro().apply { spId = id } } }
        logger.logConsSpPresentedEvent(77, pros(listOf(1, 2)))
        // Waiting here ensures pro 2 of request 77 is already recorded as sent before the
        // overlapping call arrives.
        waitUntil { logger.presentedEventSent.size == 2 }
        logger.logConsSpPresentedEvent(77, pros(listOf(2, 3)))
        logger.logConsSpPresentedEvent(78, pros(listOf(2)))

        // The expected size is four, not five: the repeat of 77 with pro 2 is dropped, while 78
        // with pro 2 counts as new because the request differs.
        waitUntil { logger.presentedEventSent.size == 4 }
        val sent = server.store.all("leadEvents").map { it.long("srOid") to it.long("spId") }
        // The events are sorted by request and then by pro, because the sends may reach the
        // backend in any order.
        assertEquals(listOf(77L to 1L, 77L to 2L, 77L to 3L, 78L to 2L), sent.sortedWith(compareBy({ it.first }, { it.second })))
    }
}
