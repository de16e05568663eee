/*
 * Emits Loading(true), the same event that showLoadingStarted sends.
 */
package com.norrino.consumer.handy.photos

suspend inline fun HandyPhotosViewModel.showSaveLoading() {

    _events.emit(PhotosEvent.Loading(true))
}
