package com.norrino.consumer.dagger

import com.norrino.library.logging.EventLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point that provides the [EventLogger].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {
    /**
     * Lets code that Hilt does not inject fetch the application-scoped logger.
     */
    val eventLogger: EventLogger
}
