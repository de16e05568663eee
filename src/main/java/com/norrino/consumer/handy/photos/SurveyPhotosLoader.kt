/*
 * Handles a loaded survey: it logs the load time from start, shows an error dialog when photos are
 * missing, and passes the survey to the project manager.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

internal class SurveyPhotosLoader(
    private val viewModel: HandyPhotosViewModel,
    private val start: Long
) {
    suspend operator fun invoke(dto: BookingSurveyResponsesDto) {
        viewModel.loadTimeLogger.onPageLoaded(start, "FP Booking Photos")
        // A missing photos response shows an error dialog, but the survey is still processed below.
        if (dto.photosResponse == null) {
            viewModel._events.emit(
                PhotosEvent.ShowDialog(
                    viewModel.resourceProvider.getString(R.string.error_dialog_title),
                    "",
                    viewModel.resourceProvider.getString(R.string.ok),
                    "",
                    "",
                    DismissDialogAction(viewModel)
                )
            )
        }
        viewModel.projectManager.onSurvey(dto)
        // Remote photos are followed by the UploadAPhoto and Spoof entries, so two remote photos
        // give a four-item list.
        viewModel._photos.value = dto.photos
            .map { HandyPhotos.RemotePhoto(it) } + listOf(
            HandyPhotos.UploadAPhoto,
            HandyPhotos.Spoof
        )
        // Save stays disabled after a fresh load.
        viewModel._events.emit(PhotosEvent.SaveEnabled(false))
    }
}
