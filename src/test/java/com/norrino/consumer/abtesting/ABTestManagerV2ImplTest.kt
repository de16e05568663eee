/*
 * Runs the A/B manager over a fake strategy that answers from a fixed map keyed by test name and
 * records the attribute map of every query. The experiment manager and the manager's scope both
 * use the unconfined dispatcher, so flows run on the calling thread and first() under runBlocking
 * returns without other threads. Login state is a mocked shared flow that never emits, so no login
 * event reaches the manager during these tests.
 */
package com.norrino.consumer.abtesting

import com.belnomex.experiementmanager.domain.AbTestStrategy
import com.belnomex.experiementmanager.domain.ExperimentManager
import com.belnomex.experiementmanager.domain.model.AppInfo
import com.belnomex.experiementmanager.domain.model.TestDecision
import com.norrino.consumer.AuthenticationRepository
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ABTestManagerV2ImplTest {

    /** Split's side of the experiment manager: decisions by test name, and the attributes asked with. */
    private class Decisions(private val byTest: Map<String, TestDecision>) : AbTestStrategy {
        /**
         * One entry is added per getTestDecision call, so its size counts strategy queries and
         * each entry shows the attributes sent.
         */
        val askedWith = mutableListOf<Map<String, Any>>()
        override fun isInitialized() = true
        override suspend fun initialize() {}
        override suspend fun shutdown() {}
        override fun getTestDecision(testName: String, anonymousSpecific: Boolean, attributes: Map<String, Any>): Flow<TestDecision> {
            askedWith += attributes
            // A test with no entry in the map gets an empty flow: no decision value is emitted at
            // all.
            return byTest[testName]?.let { flowOf(it) } ?: emptyFlow()
        }
    }

    /**
     * Only two tests are mapped: Snowplow On and OIDC Off. Any other test, such as
     * ConsentIdService below, takes the empty-flow path.
     */
    private val decisions = Decisions(mapOf(Snowplow.key to TestDecision.On, OIDC.key to TestDecision.Off))
    private val manager = ABTestManagerV2Impl(
        ExperimentManager(decisions, AppInfo("Consumer App", 100), Dispatchers.Unconfined),
        mockk<AuthenticationRepository> { every { userLoginState } returns MutableSharedFlow() },
        CoroutineScope(Dispatchers.Unconfined)
    )

    @Test
    fun decisionReadsOnlyForTheOnGroup() = runBlocking {
        assertEquals(true, manager.getSplitDecision(splitABTest = Snowplow).first())
        assertEquals(false, manager.getSplitDecision(splitABTest = OIDC).first())
        // With the empty flow of an unmapped test, the with-control variant still emits, and it
        // gives Control.
        assertEquals(TestDecision.Control, manager.getSplitDecisionWithControl(splitABTest = ConsentIdService, tracking = emptyMap()).first())
    }

    @Test
    fun aFailedActivationEventGivesOffWithoutAskingAndTrackingGoesAsText() = runBlocking {
        // The second activation event returns false, so the decision is false. The assert below
        // shows the strategy was never asked.
        assertEquals(false, manager.getSplitDecision(arrayOf({ true }, { false }), Snowplow).first())
        assertEquals(0, decisions.askedWith.size)

        // The tracking map holds a boolean value. The assertions show it reaches the strategy as
        // the string "true", together with an added platform attribute.
        manager.getSplitDecision(splitABTest = Snowplow, tracking = mapOf(LegacyUserTrackParam to LegacyUserTrackValue(true))).first()
        assertEquals("true", decisions.askedWith.single()["isLegacyUser"])
        assertEquals("android", decisions.askedWith.single()["platform"])
    }
}
