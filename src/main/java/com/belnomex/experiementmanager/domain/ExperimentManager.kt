/*
 * Wraps an AbTestStrategy so callers get test decisions with platform, build and app name
 * attributes added. Failures come back as the control variant, and the work runs on an IO
 * dispatcher. The wrapped strategy can be swapped at runtime, and isInitialized always asks
 * whichever strategy is current.
 */
package com.belnomex.experiementmanager.domain

import com.belnomex.experiementmanager.domain.model.AppInfo
import com.belnomex.experiementmanager.domain.model.TestDecision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ExperimentManager(
    private var abTestStrategy: AbTestStrategy,
    private val appInfo: AppInfo,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    init {
        Timber.d("Using ExperimentManager version 1.2.0")
    }

    val isInitialized: Boolean
        get() = abTestStrategy.isInitialized()

    /**
     * withContext moves the strategy's startup off the caller's thread and suspends until it
     * finishes.
     */
    suspend fun initialize() = withContext(ioDispatcher) {
        abTestStrategy.initialize()
    }

    fun getTestDecision(
        testName: String,
        anonymousSpecific: Boolean = false,
        attributes: Map<String, Any>
    ): Flow<TestDecision> {
        // With the map `+`, the right-hand entries win, so a caller-supplied "platform" key is
        // replaced by "android".
        return abTestStrategy
            .getTestDecision(
                testName,
                anonymousSpecific,
                attributes + mapOf(
                    "platform" to "android",
                    "build" to appInfo.versionCode,
                    "appName" to appInfo.name
                )
            )
            .catch {
                // Any failure falls back to the control variant
                Timber.w(it)
                emit(TestDecision.Control)
            }.flowOn(ioDispatcher)
    }

    suspend fun shutdown() = withContext(ioDispatcher) {
        abTestStrategy.shutdown()
    }

    /**
     * The new strategy is not initialized here, so initialize must be called again before relying
     * on it.
     */
    fun setAbTestStrategy(newStrategy: AbTestStrategy) {
        abTestStrategy = newStrategy
    }
}
