package com.norrino.consumer.handy.photos

/**
 * Errors from the save flow are ignored
 */
suspend inline fun HandyPhotosViewModel.saveClickedError(e: Throwable) {
}
