package com.norrino.consumer.handy.photos

/**
 * Sends the retain photos state to the view
 */
internal suspend inline fun HandyPhotosViewModel.showRetainPhotos(photos: Boolean) {
    // The flag is passed to the view unchanged.
    _events.emit(PhotosEvent.ShowRetainPhotos(photos))
}
