package com.norrino.consumer.handy.photos

/**
 * A lambda that does nothing.
 */
internal object HandyPhotosViewModelSendMaxCallback : () -> Unit {
    /**
     * Invoking it has no effect and returns Unit.
     */
    override fun invoke() {}
}
