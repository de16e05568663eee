/*
 * Emits a loading-on event through the view model's events stream.
 */
package com.norrino.consumer.handy.photos

suspend inline fun HandyPhotosViewModel.showLoadingStarted() {

    _events.emit(PhotosEvent.Loading(true))
}
