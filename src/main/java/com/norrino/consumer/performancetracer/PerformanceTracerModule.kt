package com.norrino.consumer.performancetracer

import com.belnomex.kmp.PerformanceTracer
import com.belnomex.kmp.PerformanceTracerActions
import com.norrino.library.logging.EventLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The shared performance tracer; the traces it records go out as events through the app's
 * EventLogger.
 */
@Module
@InstallIn(SingletonComponent::class)
class PerformanceTracerModule {

    @Provides
    @Singleton
    fun providesPerformanceTracer(eventLogger: EventLogger): PerformanceTracer =
        PerformanceTracer(object : PerformanceTracerActions {
            override fun logPerformanceTraceEvent(eventName: String, value: Map<String, String>) {
                eventLogger.event(eventName, value)
            }
        })
}
