/*
 * Attaches each incoming invoice to the nested pair of booking details, reschedule info and
 * service request given at construction, and emits the invoice as the outer pair's second element.
 * The same outerPair object is reused for every emitted value.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FetchScreenDataThirdMapCollector<T>(
    private val collector: FlowCollector<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>>,
    private val outerPair: Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>,
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(outerPair to value as HandyInvoiceResponseDto)
    }
}
