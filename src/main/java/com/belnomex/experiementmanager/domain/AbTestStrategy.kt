/*
 * Defines an A/B testing backend: it reports readiness, starts and stops in suspending calls, and
 * streams each test's decision as a flow.
 */
package com.belnomex.experiementmanager.domain

import com.belnomex.experiementmanager.domain.model.TestDecision
import kotlinx.coroutines.flow.Flow

interface AbTestStrategy {
    fun isInitialized(): Boolean
    suspend fun initialize()

    suspend fun shutdown()
    fun getTestDecision(
        testName: String,
        anonymousSpecific: Boolean,
        attributes: Map<String, Any>
    ): Flow<TestDecision>
}
