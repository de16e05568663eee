/*
 * Turns split-test requests into single-value cold flows: caller conditions are checked at
 * collection time, then the experiment manager is optionally polled until initialized and asked
 * for a decision with the test key and stringified tracking values. getSplitDecision builds on
 * getSplitDecisionWithControl and reduces its result to whether it is On. Lifecycle work starts in
 * the constructor on the external scope, so it runs asynchronously and may not have finished when
 * the first decision is requested.
 */
package com.norrino.consumer.abtesting

import com.belnomex.experiementmanager.domain.ExperimentManager
import com.belnomex.experiementmanager.domain.model.TestDecision
import com.norrino.consumer.AuthenticationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Resolves split test decisions through the [ExperimentManager], re-initializing it on login
 * and shutting it down on logout.
 */
internal class ABTestManagerV2Impl(
    private val experimentManager: ExperimentManager,
    private val authenticationRepository: AuthenticationRepository,
    private val externalScope: CoroutineScope
) : ABTestManagerV2 {

    init {
        // The collector below is a child of this coroutine, so cancelling externalScope stops both
        // the first initialize and the login handling.
        externalScope.launch {
            // This runs before login state is read, so if userLoginState first emits true,
            // initialize is called a second time.
            experimentManager.initialize()

            // Repeated values are dropped, so true, true, false gives one initialize followed by
            // one shutdown.
            authenticationRepository.userLoginState
                .distinctUntilChanged()
                .onEach { isLoggedIn ->
                    if (isLoggedIn) {
                        experimentManager.initialize()
                    } else {
                        experimentManager.shutdown()
                    }
                }
                .launchIn(this) //this is now scoped to external scope launch
        }
    }
    override fun getSplitDecision(
        conditions: Array<() -> Boolean>,
        splitABTest: SplitABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>,
        awaitInitialization: Boolean,
    ): Flow<Boolean> {
        return flow {
            // Each condition is called in order until one returns false; an empty array passes and
            // goes on to the experiment manager.
            val failedCondition = conditions.firstOrNull { !it() }
            if (failedCondition != null) {
                emit(false)
            } else {
                val testDecision =
                    getSplitDecisionWithControl(
                        conditions,
                        splitABTest = splitABTest,
                        tracking = tracking,
                        awaitInitialization = awaitInitialization
                    ).firstOrNull()
                emit(testDecision is TestDecision.On)
            }
        }
    }

    override fun getSplitDecisionWithControl(
        conditions: Array<() -> Boolean>,
        splitABTest: SplitABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>,
        awaitInitialization: Boolean,
    ): Flow<TestDecision> {
        return flow {
            val failedCondition = conditions.firstOrNull { !it() }
            if (failedCondition != null) {
                emit(TestDecision.Control)
            } else {
                // Waiting stops after INIT_WAIT_TIMEOUT without failing, so a decision may still
                // be requested from an uninitialized manager.
                if (awaitInitialization) {
                    awaitUntilInitialized()
                }

                // Each tracking value is turned into a string with toString under its param's key;
                // if two params share a key, the later pair wins.
                var testDecision = experimentManager.getTestDecision(splitABTest.key, splitABTest.anonymousSpecific,
                    tracking.map { it.key.key to it.value.value.toString() }.toMap())
                    .firstOrNull()
                // A missing decision is logged and replaced by Control, so this flow always emits
                // exactly one value.
                if (testDecision == null) {
                    Timber.e("No test decision found for test ${splitABTest.key}")
                    testDecision = TestDecision.Control
                }
                emit(testDecision)
            }
        }
    }

    private suspend fun awaitUntilInitialized() {
        withTimeoutOrNull(INIT_WAIT_TIMEOUT) {
            // The check repeats every 100 ms, so the 2000 ms limit allows about 20 checks.
            while (!experimentManager.isInitialized) {
                delay(100)
            }
        }
    }

    companion object {
        /**
         * Time to wait for the experiment manager to initialize before timing out
         */
        const val INIT_WAIT_TIMEOUT = 2000L
    }
}
