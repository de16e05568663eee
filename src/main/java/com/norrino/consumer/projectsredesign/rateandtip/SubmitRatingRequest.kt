/*
 * Builds a rate request from the booking and the chosen stars and tip, then exposes the
 * repository's submission result as a flow of request and result pairs.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubmitRatingRequest(
    private val amount: RatingAndTipAmount,
    private val viewModel: RateTipReviewViewModel
) {
    fun requestFlow(
        bookingDetails: HandyBookingDetailsDTO
    ): Flow<Pair<HandyRateRequestDTO, Boolean>> {
        // The !! calls throw when the booking id, the service provider or its external id is null.
        // Inside SubmitFlatMapLatest that exception reaches catch and shows the rating error.
        // leadId may stay null.
        val rateRequest = HandyRateRequestDTO(
            externalBookingId = bookingDetails.externalBookingId!!,
            externalProId = bookingDetails.serviceProvider!!.externalId!!,
            stars = amount.stars,
            tipsAmount = amount.tipInCents,
            leadId = bookingDetails.serviceInfo?.taskOid
        )
        // Pair each submission result with the request that produced it
        return viewModel.handyBookingsRepository.submitRatingAsFlow(rateRequest)
            .map { isSuccess -> Pair(rateRequest, isSuccess) }
    }
}
