package com.algolia.instantsearch.extension

import com.algolia.instantsearch.InternalInstantSearch
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Wrapper for the Console.
 */
@InternalInstantSearch
internal object Console {

    /**
     * Every message is logged under this single tag.
     */
    private const val Tag = "InstantSearch"

    /**
     * Prints a message to the Console, with style [Debug]
     *
     * @param message The message to be displayed.
     * @param throwable The throwable to be displayed.
     */
    fun debug(message: String, throwable: Throwable? = null) {
        // Logs go through New Relic's LogInstrumentation rather than directly through
        // android.util.Log. The throwable defaults to null, so a message alone can be logged.
        LogInstrumentation.d(Tag, message, throwable)
    }

    /**
     * Prints a message to the Console, with style [Info]
     *
     * @param message The message to be displayed.
     * @param throwable The throwable to be displayed.
     */
    fun info(message: String, throwable: Throwable? = null) {
        LogInstrumentation.i(Tag, message, throwable)
    }

    /**
     * Prints a message to the Console, with style [Warn]
     *
     * @param message The message to be displayed.
     * @param throwable The throwable to be displayed.
     */
    fun warn(message: String, throwable: Throwable? = null) {
        LogInstrumentation.w(Tag, message, throwable)
    }

    /**
     * Prints a message to the Console, with style [Error]
     *
     * @param message The message to be displayed.
     * @param throwable The throwable to be displayed.
     */
    fun error(message: String, throwable: Throwable? = null) {
        LogInstrumentation.e(Tag, message, throwable)
    }
}
