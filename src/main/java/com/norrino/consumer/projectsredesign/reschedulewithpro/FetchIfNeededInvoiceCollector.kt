/*
 * Pairs each upstream value, cast to an invoice, with a fixed tuple of booking details, reschedule
 * info and service request, then forwards the result downstream so the invoice joins the data
 * gathered before it.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.FlowCollector

class FetchIfNeededInvoiceCollector<T>(
    private val collector: FlowCollector<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>>,
    private val pair: Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type fails this cast with a ClassCastException, which ends the
        // collection.
        val invoice = value as HandyInvoiceResponseDto
        collector.emit(Pair(pair, invoice))
    }
}
