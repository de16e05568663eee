package com.norrino.consumer.handy.photos

import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the queued photos, then emits true
 */
suspend inline fun FlowCollector<Boolean>.deletePhotos(
    model: HandyPhotosViewModel,
    left: Set<String>
) {
    // Each entry has the form "bookingId:remoteImageId".
    left.forEach { bookingPhotoId ->
        val split = bookingPhotoId.split(":")
        val bookingId = split[0]
        val remoteImageId = split[1]
        try {
            val deleteResult = model.service.deletePhotoAsSuspend(
                externalId = bookingId,
                photoId = remoteImageId
            )
            // A missing photo counts as deleted
            if (deleteResult.isSuccessful || deleteResult.code() == 404) {
                // An id is dropped from the queue only when the server confirms it or reports it
                // missing.
                model.datastore.update(model.getPhotosToDeleteKey()) {
                    it.remove(bookingPhotoId)
                }
            }
        } catch (e: Exception) {
            // Ignored; the photo stays queued for deletion
        }
    }
    // True is emitted even if some deletes failed; those ids stay queued.
    emit(true)
}
