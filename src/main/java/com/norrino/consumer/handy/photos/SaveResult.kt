package com.norrino.consumer.handy.photos

/**
 * Result when a save operation has completed
 */
suspend inline fun HandyPhotosViewModel.onSaveResult(checked: Boolean) {
    // This only passes the flag to saveResult and adds nothing of its own.
    saveResult(checked)
}
