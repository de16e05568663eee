/*
 * Wraps an untyped upstream flow so that each call to collect runs it through a
 * FetchIfNeededInvoiceCollector, turning invoice values into nested pairs that also carry the
 * booking details, reschedule info and service request. Nothing runs until collect is called.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchIfNeededInvoiceFlow(
    private val upstream: Flow<*>,
    private val pair: Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>
) : Flow<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>> {
    override suspend fun collect(collector: FlowCollector<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>>) {
        // The same pair is attached to every invoice emitted. Upstream errors and cast failures
        // propagate to whoever called collect.
        upstream.collect(
            FetchIfNeededInvoiceCollector<Any?>(
                collector, pair
            )
        )
    }
}
