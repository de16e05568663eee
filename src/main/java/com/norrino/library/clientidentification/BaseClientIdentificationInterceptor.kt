/*
 * Base class for client identification interceptors that gives subclasses shared helpers, which
 * log to Timber and send events through the injected EventLogger.
 */
package com.norrino.library.clientidentification

import com.norrino.library.logging.EventLogger

import timber.log.Timber

abstract class BaseClientIdentificationInterceptor(private val eventLogger: EventLogger) {

    /**
     * Logs if the interceptor was unable to get a client token
     */
    protected fun logUnableToGetClientToken() {
        Timber.e("Unable to get the client token, going to try proceeding with the request anyways")
        eventLogger.event("Unable to get client info")
    }

    protected fun logReceived401(error: ErrorType) {
        // The key keeps its trailing colon, and the value is the enum constant name.
        val eventProperties = mapOf("Reason:" to error.name)
        eventLogger.event("401 received", eventProperties)
    }
}
