/*
 * Sealed Throwable failures for Messaging: no signed-in user, or client setup failing, with a
 * default message when none is given.
 */
package com.obridex.androidmessaging.v2.core.data.error

sealed class MessagingError private constructor(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause) {
    class Unauthorized :
        MessagingError("User must be signed in to access Messaging")

    class ClientInitFailed(message: String? = null, cause: Throwable? = null) :
        MessagingError(message ?: "Failed to initialize Messaging client", cause)
}
