/*
 * Builds an invoice request from the ServiceRequest in the second slot of the incoming pair, using
 * its conZip, taskOId and conEmail. It then forwards every value of FetchScreenDataThirdMapFlow,
 * which wraps handyBookingService.postBookingInvoiceAsFlow together with the original pair, into
 * the collector.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * At runtime only the outer Pair and the ServiceRequest casts are checked; the cast to the nested
 * generic Pair type is unchecked because of type erasure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RescheduleViewModel.fetchScreenDataInvoiceFlatMapLatest(
  collector: FlowCollector<in Any?>,
  it: Any?
) {
  val handyPreRescheduleInfoDTO: Pair<*, *> = it as Pair<*, *>
  collector.emitAll(FetchScreenDataThirdMapFlow(handyBookingService.postBookingInvoiceAsFlow(handyInvoiceRequestDto =
      HandyInvoiceRequestDto(zipCode = (handyPreRescheduleInfoDTO.second as
      ServiceRequest).conZip, taskOid = (handyPreRescheduleInfoDTO.second as
      ServiceRequest).taskOId), userEmail = (handyPreRescheduleInfoDTO.second as
      ServiceRequest).conEmail), handyPreRescheduleInfoDTO as
      Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>))
}
