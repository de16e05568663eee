/*
 * Emits every value of the unassign-reasons flow from handyBookingWebService for one booking id
 * into the given collector.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Fetch unassign reasons list
 */
internal suspend fun HandyBookingRepositoryImpl.unassignProReasonsFlatMap(
    collector: FlowCollector<Any?>,
    externalBookingId: String?
) {
    // A null id throws before the web service is called, so nothing is emitted.
    if (externalBookingId == null) throw RuntimeException("externalBookingId can't be null")

    collector.emitAll(handyBookingWebService.unassignProReasons(externalBookingId))
}
