package com.norrino.consumer.extensions

/**
 * The standard error body of the app's API; standardObriDexMessage reads its message.
 */
internal data class HAStandardError(
    val message: String?,
)
