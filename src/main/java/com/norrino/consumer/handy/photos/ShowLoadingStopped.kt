/*
 * Emits Loading(false) through the view model's events stream, ending loading.
 */
package com.norrino.consumer.handy.photos

suspend inline fun HandyPhotosViewModel.showLoadingStopped() {

    _events.emit(PhotosEvent.Loading(false))
}
