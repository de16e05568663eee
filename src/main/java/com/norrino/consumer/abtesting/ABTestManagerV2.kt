package com.norrino.consumer.abtesting

import com.belnomex.experiementmanager.domain.model.TestDecision
import kotlinx.coroutines.flow.Flow

/**
 * getSplitDecision reduces the decision to a Boolean. getSplitDecisionWithControl returns a
 * TestDecision and has no default for tracking.
 */
interface ABTestManagerV2 {

    /*
    * Emits the decision for the [SplitABTest] when only one condition is present. */
    fun getSplitDecision(activationEvents: Array<() -> Boolean> = emptyArray(), splitABTest: SplitABTest, tracking: ABTestTrackingParameters = emptyMap(), awaitInitialization: Boolean = false): Flow<Boolean>

    /*
    * Emits the decision for the [SplitABTest] when more than one condition is used. */
    fun getSplitDecisionWithControl(
        activationEvents: Array<() -> Boolean> = emptyArray(),
        splitABTest: SplitABTest,
        tracking: ABTestTrackingParameters,
        awaitInitialization: Boolean = false
    ): Flow<TestDecision>
}
