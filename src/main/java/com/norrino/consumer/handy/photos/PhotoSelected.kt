package com.norrino.consumer.handy.photos

/**
 * Invoked when a photo has been selected; adds the temp file as a local photo and starts the upload
 */
suspend inline fun HandyPhotosViewModel.photoSelected(result: Boolean) {
    // A false result means no photo was taken, so nothing is added.
    if (result) {
        if (overMax()) {
            sendMax()
            return
        }
        val currentPhotos = _photos.value.toMutableList()

        // The new photo goes after the last local or remote photo, or first if there is none.
        val pos = currentPhotos.indexOfLast {
            it is HandyPhotos.LocalPhoto || it is HandyPhotos.RemotePhoto
        }
        currentPhotos.add(
            if (pos == -1) 0 else pos + 1,
            HandyPhotos.LocalPhoto(tempFile)
        )
        _photos.value = currentPhotos

        // A fresh temp file keeps the next capture from overwriting the one just queued.
        tempFile = newTempFile()

        uploadLocalFiles()
    }
}
