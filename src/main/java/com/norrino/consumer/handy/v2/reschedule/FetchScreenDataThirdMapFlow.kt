/*
 * Lifts a flow of invoices into a flow that pairs each invoice with a fixed nested pair, so later
 * stages get all four values in one item. The nesting is ((details, info), request) and then the
 * invoice. Each collect runs upstream through a new FetchScreenDataThirdMapCollector.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchScreenDataThirdMapFlow(
    private val upstream: Flow<HandyInvoiceResponseDto>,
    private val outerPair: Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>,
    ) : Flow<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>>) {
        upstream.collect(
            FetchScreenDataThirdMapCollector(
                collector = collector,
                outerPair = outerPair,
            )
        )
    }
}
