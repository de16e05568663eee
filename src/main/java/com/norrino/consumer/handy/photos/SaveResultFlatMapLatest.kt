package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

/**
 * Save handler that sets the survey's photos response to the remote photo ids and sends the survey for the booking.
 */
class SaveResultFlatMapLatest(private val viewModel: HandyPhotosViewModel, private val recurring: Boolean) {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>,
        result: Pair<HandyBookingDetailsDTO, BookingSurveyResponsesDto>
    ) {
        val (booking, changeDetails) = result
        // Only RemotePhoto entries are sent; every other HandyPhotos kind is left out.
        val photos = viewModel._photos.value.filterIsInstance<HandyPhotos.RemotePhoto>()
        // Requires photosResponse to be non-null, or this throws. changeDetails is updated in
        // place before the request DTO is built from it.
        changeDetails.updatePhotoResponse(
            changeDetails.photosResponse!!.copy(
                photoIds = photos.map {
                    it.survey.id
                }
            )
        )
        val changeDetailsDTO = changeDetails.generateBookingSurveyRequestDto()
        // A null bookingId throws here, before any request is made.
        val bookingId = booking.bookingId!!
        val response = viewModel.service.updateBookingResponsesAsFlow(bookingId, changeDetailsDTO, recurring)

        // Suspends until the response flow completes; errors go to saveResultErrorHandler.
        collector.emitAll(
            response
                .mapPhotosResponse(booking, changeDetails)
                .catch(saveResultErrorHandler(viewModel, booking))
        )
    }

    /** Each response comes out as (booking, the survey sent, the survey saved). */
    private fun Flow<BookingSurveyResponsesDto>.mapPhotosResponse(
        booking: HandyBookingDetailsDTO,
        request: BookingSurveyResponsesDto
    ) = HandyPhotosViewModelSaveResultTripleFlow(this, booking, request)
}

/** Logs the failed save for the booking and rethrows it. */
internal fun saveResultErrorHandler(
    viewModel: HandyPhotosViewModel,
    booking: HandyBookingDetailsDTO
): suspend FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>.(Throwable) -> Unit =
    { e -> SavePhotoFailureHandler(viewModel, booking)(this, e) }
