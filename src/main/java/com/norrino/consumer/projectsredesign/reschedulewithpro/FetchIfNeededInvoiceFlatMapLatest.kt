/*
 * Fetches the booking invoice for a service request and passes each response downstream paired
 * with the request it came from. The invoice request is built from the service request's conZip
 * and taskOId and sent with its conEmail, and emitAll forwards every mapped response to the
 * collector, suspending until the service flow completes.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class FetchIfNeededInvoiceFlatMapLatest(private val viewModel: RequestATimeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Pair<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>, HandyInvoiceResponseDto>>,
        request: Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>
    ) {
        val serviceRequest = request.second
        collector.emitAll(
            viewModel.handyBookingService.postBookingInvoiceAsFlow(
                HandyInvoiceRequestDto(serviceRequest.conZip, serviceRequest.taskOId),
                serviceRequest.conEmail
            ).map { response ->
                request to response
            }
        )
    }
}
