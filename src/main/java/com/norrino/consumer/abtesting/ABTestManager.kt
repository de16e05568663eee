package com.norrino.consumer.abtesting

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Decision lookups report their result through ABTest.chosenCondition, which defaults to
 * offCondition.
 */
interface ABTestManager {
    /**
     * Save the chosen condition of an [ABTest] as an override.
     */
    fun saveOverride(abTest: ABTest)

    /**
     * Retrieve the overridden 'chosenCondition' of the [ABTest], if it exists.
     */
    fun getOverride(abTest: ABTest): Int?

    /**
     * Clear the override of an [ABTest].
     */
    fun clearOverride(abTest: ABTest)

    /**
     * Returns a corresponding [ABTest] from persistence.  This method does NOT retrieve a decision
     * for the AbTest.
     *
     * @return the modified [ABTest] object from persistence, with the stored decision as [ABTest.chosenCondition]; null if the test has no stored decision.
     */
    fun getExistingDecidedABTest(abTest: ABTest): ABTest?

    /**
     * Returns a corresponding cached [ABTest].  This method does NOT retrieve a decision
     * for the AbTest.
     *
     * @return the modified [ABTest] object; if the test is cached, [ABTest.chosenCondition] will be the cached decision.
     */
    fun getCachedABTestDecision(abTest: ABTest): ABTest

    /**
     * Returns the decision for the [ABTest].
     *
     * @return the modified [ABTest] object; [ABTest.chosenCondition] will be the decision
     */
    fun getDecisionForABTest(abTest: ABTest, srOid: Long? = null): Single<ABTest>

    /*
     * Returns a flow which emits the decision for the [ABTest] as [Result.success],
     * or [Result.failure] on error.
     */
    fun getDecisionFlowFor(abTest: ABTest): Flow<Result<ABTest>>

    /**
     * Returns the decision for the [ABTest] with arbitrary tracking params added to its context.
     */
    fun getDecisionForABTestWithTracking(abTest: ABTest, tracking: ABTestTrackingParameters = emptyMap()): Single<ABTest>

    /**
     * Testing functions
     */

    // Returns all ABTests
    val allABTests: List<ABTest>

    // Returns ABTest given user belongs to
    fun getAllABTestsUserIsIn(): List<ABTest>

    // Clear all locally stored ABTest decisions
    fun clearAllExperiments()


    /**
     * This is a suspending variant with the same empty tracking default. The outcome, including
     * any error, is wrapped in a Result.
     */
    suspend fun getDecisionFor(abTest: ABTest, tracking: ABTestTrackingParameters = emptyMap()): Result<ABTest>
    /**
     * Emits a Boolean instead of the ABTest. Activation checks are passed as lambdas, so the
     * implementation decides when to evaluate them.
     */
    fun abTestDecision(activationEvents: Array<() -> Boolean>, abTest: ABTest, tracking: ABTestTrackingParameters = emptyMap()): Flow<Boolean>

    /**
     * srOid is required here, while getDecisionForABTest accepts null.
     */
    fun trackCurrentExperimentsForSr(srOid: Long)

    /**
     * Keep a decision for the rest of the app's run, so getCachedABTestDecision returns it.
     */
    fun saveTestDecisionForApplicationLifetime(abTest: ABTest)

}
