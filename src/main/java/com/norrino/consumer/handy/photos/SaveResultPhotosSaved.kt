package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

/**
 * Success callback that drops the saved photos from the not-saved set, records the survey, logs the event and dismisses the screen.
 */
class SaveResultPhotosSaved(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(result: Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>) {
        // Keys of the saved photos are "<bookingId>:<photoId>"; remove them from the not-saved set in the data store.
        val (booking, surveyRequestDto, surveyResponseDto) = result
        // Booking 42 with photo ids 7 and 9 gives {"42:7", "42:9"}; a null bookingId renders as
        // "null:7".
        val uploadedPhotosKey = surveyResponseDto.photos.map {
            "${booking.bookingId}:${it.id}"
        }.toSet()
        // Keys absent from the stored set are simply not removed, so a repeated success is
        // harmless.
        viewModel.datastore.update(viewModel.getPhotosNotSavedKey()) {
            it.removeAll(uploadedPhotosKey)
        }
        viewModel.projectManager.onSurvey(surveyResponseDto)
        val fmtProperties = mapOf(
            "isRecurringBooking" to booking.isRepeating,
            "projectDetailsBookingID" to booking.bookingId
        )
        viewModel.eventLogger.event("PB Save Photo Success", fmtProperties)
        // Dismiss is emitted last, after the store update, survey and event have completed.
        viewModel._events.emit(PhotosEvent.Dismiss)
    }
}
