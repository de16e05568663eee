/*
 * Wraps a pair of Split clients behind the AbTestStrategy contract. initialize() gets the pair
 * from the factory and stores it. getTestDecision() reads a treatment from one client of the pair
 * and maps it to a TestDecision. shutdown() releases the pair through SplitClients.
 * getTestDecision() depends on initialize() having run first; until then it emits the control
 * group.
 */
package com.belnomex.experiementmanager.data.split

import com.belnomex.experiementmanager.domain.AbTestStrategy
import com.belnomex.experiementmanager.domain.model.TestDecision
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// $COVERAGE-OFF$
internal class SplitAbTestStrategy(
    private val splitClientFactory: SplitClientFactory
) : AbTestStrategy {

    /**
     * Null until initialize() runs. isInitialized, getTestDecision and shutdown all read it and
     * treat null as having no clients.
     */
    private var splitClients: SplitClients? = null

    /**
     * One ready client is enough to report ready, even if getTestDecision would pick the other
     * one.
     */
    override fun isInitialized() =
        splitClients?.deviceClient?.isReady == true || splitClients?.authedUserClient?.isReady == true

    override suspend fun initialize() {
        splitClients = splitClientFactory.getInstance()
    }

    override fun getTestDecision(
        testName: String,
        anonymousSpecific: Boolean,
        attributes: Map<String, Any>
    ): Flow<TestDecision> {
        return flow {
            val getDecision: String

            val client = splitClients
            // With anonymousSpecific set, the device client is always used. Otherwise the authed
            // client is used, and the device client is the fallback when authedUserClient is null.
            val deviceClient: SplitClient? =
                if (anonymousSpecific) client?.deviceClient
                else client?.authedUserClient ?: client?.deviceClient

            // Bridges the SDK's callback-style event into the flow, so the flow emits exactly
            // once, after the continuation resumes.
            getDecision = suspendCoroutine { continuation ->
                if (deviceClient == null) continuation.resume(TestDecision.Control.testGroup)
                else if (!deviceClient.isReady) {
                    Timber.d("Sdk not ready, falling back to cache")
                    // Waits for the cached-data event; the treatment read in the callback resumes
                    // the suspended flow.
                    deviceClient.on(
                        SplitEvent.SDK_READY_FROM_CACHE,
                        object : SplitEventTask() {
                            override fun onPostExecution(sdkClient: SplitClient) {
                                val treatment = sdkClient.getTreatment(testName, attributes)
                                Timber.d("Sdk not ready, falling back to cache, got $treatment")
                                continuation.resume(treatment)
                            }
                        }
                    )
                } else continuation.resume(deviceClient.getTreatment(testName, attributes))
            }
            // The null-client path also goes through lookup, passing the Control group's own
            // string.
            emit(TestDecision.lookup(getDecision))
        }.onEach {
            // Only logs; the emitted value passes through unchanged.
            if (it is TestDecision.Control) Timber.w("Split Client User received control treatment for $testName")
        }
    }

    /**
     * Before initialize() there is no pair, so nothing is released.
     */
    override suspend fun shutdown() {
        splitClients?.shutdown()
    }
}
// $COVERAGE-ON$
