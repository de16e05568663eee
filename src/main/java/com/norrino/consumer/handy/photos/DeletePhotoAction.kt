/*
 * Removes a photo in a way that depends on where the photo lives. A local photo cancels the view
 * model's current job and is removed at once. A remote photo is logged and queued in the datastore
 * for deletion, using the first booking value. It is removed only after that update.
 */
package com.norrino.consumer.handy.photos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal class DeletePhotoAction(
    private val photo: HandyPhotos,
    private val viewModel: HandyPhotosViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when {
        photo is HandyPhotos.LocalPhoto -> {
          viewModel.job?.cancel()
          viewModel.remove.invoke(photo)
        }
        photo is HandyPhotos.RemotePhoto -> {
          viewModel.eventLogger.event("FP Booking Photos_Remove Photo")
          // Remote photos are queued for deletion as "bookingId:survey" entries.
          viewModel.projectManager.booking.take(1).onEach { dto ->
            viewModel.datastore.update(viewModel.getPhotosToDeleteKey()) {
              it.add("${dto.bookingId}:${photo.survey}")
            }
            // This runs only after the datastore update, and only if the booking flow emits a
            // value.
            viewModel.remove.invoke(photo)
          }.launchIn(scope)
        }
      }
    }
}
