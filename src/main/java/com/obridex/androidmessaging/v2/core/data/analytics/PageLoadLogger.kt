package com.obridex.androidmessaging.v2.core.data.analytics

/**
 * Logs how long a messaging screen took to load.
 */
interface PageLoadLogger {
    fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?)
}
