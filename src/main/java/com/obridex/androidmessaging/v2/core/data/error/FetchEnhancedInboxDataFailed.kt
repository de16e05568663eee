/*
 * Lists failures of fetching enhanced inbox data as IOException subtypes, either fixed singletons
 * or classes wrapping a caller's message or cause.
 */
package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

/**
 * Private constructors keep every subtype nested inside this class.
 */
sealed class FetchEnhancedInboxDataFailed : IOException {
    private constructor(cause: Throwable) : super(cause)
    private constructor(message: String) : super(message)
    private constructor(message: String, cause: Throwable) : super(message, cause)

    object Unauthorized : FetchEnhancedInboxDataFailed("")

    class InvalidUserType(message: String) : FetchEnhancedInboxDataFailed(message)
    object Disabled : FetchEnhancedInboxDataFailed("Enhanced Inbox feature is disabled")
    /**
     * With only a cause, the message defaults to the cause's toString.
     */
    class DataMappingError(cause: Throwable) : FetchEnhancedInboxDataFailed(cause)
    class NetworkError(cause: Throwable): FetchEnhancedInboxDataFailed(cause)
}
