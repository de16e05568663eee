/*
 * Decides which variant of an A/B test a user sees and keeps that choice stable. A decision
 * request first looks for a stored override. Otherwise it reads the test's comma-separated variant
 * percentages from app properties. A value of 100 forces one variant and deletes any stored
 * decision, while any other split reuses the stored variant or draws a new random one and persists
 * it. Override and split decisions are logged as an experiment event, and the result is cached in
 * memory for getCachedABTestDecision; the suspend and Flow entry points wrap the Rx one, and
 * failures fall back to the test as passed in.
 */
package com.norrino.consumer.abtesting

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.data.ABTestDecision
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.utility.singleton.SingletonHolderSix
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal class ABTestManagerImpl(
        private val database: HAConsumerDatabase,
        private val appPropertyManager: AppPropertyManager,
        private val mixpanel: MixpanelManager,
        private val eventLogger: EventLogger,
        private val sessionManager: SessionManager,
        private val authenticationRepository: AuthenticationRepository
) : ABTestManager {

    /**
     * The companion is built from the primary constructor reference over the six dependencies and
     * also holds the constants.
     */
    companion object :
            SingletonHolderSix<ABTestManagerImpl, HAConsumerDatabase, AppPropertyManager,
                    MixpanelManager, EventLogger, SessionManager,AuthenticationRepository>(::ABTestManagerImpl) {
        /**
         * Component name under which each test's variant percentage property is looked up.
         */
        const val COMPONENT_NAME = "com.obridex.mobileapps.ABTesting"
        const val SHARED_PREFS = "ABTestManagerSharedPrefs"
        /**
         * Event name given to eventLogger for every tracked experiment decision.
         */
        const val EXPERIMENT_DECISION = "Experiment Decision"
    }

    /**
     * Registry of known tests. Only getAllABTestsUserIsIn and trackCurrentExperimentsForSr walk
     * it, so a test not listed here can still be decided but is never reported by them.
     */
    internal var allTests: List<ABTest> = listOf(
        ABTests.referralsTest,
        ABTests.homeHeroComponent,
        ABTests.homeNextCardCarouselComponent,
        ABTests.myHomeValuePushTest,
        ABTests.myHomeValueSMSTest,
        ABTests.activeMemberHome,
        ABTests.paymentOnboarding,
        ABTests.costGuideOnHomeScreenTest,
        ABTests.membershipsDirectToBookNowTest,
        ABTests.myProjectsPopularProjectsTest,
        ABTests.activeMemberHomeWelcomeText,
        ABTests.bookNowAffirmTest,
        ABTests.standardPricingTest,
        ABTests.commAuthTest,
        ABTests.angiKeyAtCheckoutTest,
        ABTests.retainNotesTest,
        ABTests.combinedResultsTest,
        ABTests.inAppMessagingTest,
        ABTests.mobileDynamicInterviewTest,
        ABTests.useCombinedMatchResultsFragment,
        ABTests.adburnReviewV2Test,
        ABTests.onboardingHeadingTest,
        ABTests.myProsFindAProTest,
        ABTests.servicesDirectRecurringTest,
        ABTests.projectDetailsProsRedesignTest,
        ABTests.onboardingStreamlinedLoginTest,
        ABTests.keycloakAuthTest,
        ABTests.pbProMatchTest,
        ABTests.pbCancellationReasonsV2,
        ABTests.pbRatingsAndQualificationsTest,
        ABTests.dedicatedProABTest
    )

    /**
     * In-memory decisions for this process, appended after each decision request and emptied only
     * by clearAllExperiments.
     */
    private val applicationLifecycleTests: MutableList<ABTest> = mutableListOf()

    /**
     * A stored override wins, then the first in-memory entry with the same key, because saving
     * appends rather than replaces; otherwise the test comes back as passed.
     */
    override fun getCachedABTestDecision(abTest: ABTest): ABTest =
        getOverride(abTest)?.let { override ->
            abTest.copy(chosenCondition = override)
        } ?: applicationLifecycleTests.find { it.key == abTest.key } ?: abTest


    override fun saveTestDecisionForApplicationLifetime(abTest: ABTest) {
        applicationLifecycleTests.add(abTest)
    }

    @Synchronized
    override fun getDecisionForABTestWithTracking(
        abTest: ABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>
    ): Single<ABTest> {
        // Each subscription ends in onSuccess, never onError. A failure before a decision emits
        // the untouched input test, and a later tracking or cleanup failure emits the decided test
        // without caching it.
        return Single.create { emitter ->
            var cleanupExperiment = false
            var trackExperiment = false
            var decidedTest = abTest
            try {
                val override = getOverride(abTest)
                if (override != null) {
                    Timber.d("Found OVERRIDDEN decision for: ${abTest.key} decision: $override")
                    decidedTest = abTest.copy(chosenCondition = override)
                    trackExperiment = true
                } else {
                    // The value looks like "50,50" and is read again by getPercentagesForABTest
                    // whenever a decision is saved.
                    val percentages =
                        appPropertyManager.getAppProperty(COMPONENT_NAME, "test.android." + abTest.key + ".variant.percent").getFirstValue()
                    // A non-numeric entry throws NumberFormatException here, which the catch below
                    // turns into emitting the input test.
                    val state = percentages.determineTestStatus()
                    // Example: "50,50" gives ("test", -1), "100,0" gives ("off", 0) and "0,100"
                    // gives ("on", 1); for on and off the index itself becomes chosenCondition.
                    when (state.first) {
                        "test" -> {

                            val actual =
                                percentages.split(",").map { strPerc -> strPerc.trim().toInt() }

                            // Returns the stored variant unless its percentage is now zero or
                            // missing, in which case it makes a fresh random draw.
                            val decision = decision(abTest, actual.toIntArray())
                            decidedTest = abTest.copy(chosenCondition = decision.decision)
                            trackExperiment = true
                        }

                        "on", "off" -> {
                            // Forced states are not tracked and clear any stored decision, so a
                            // later return to a split draws a new variant.
                            decidedTest = abTest.copy(chosenCondition = state.second)
                            cleanupExperiment = true
                        }
                    }
                }

            } catch (e: Exception) {
                Timber.e(e)
                emitter.onSuccess(abTest)
                return@create
            }

            // Tracking runs only for overridden or split-decided tests.
            if (trackExperiment) {
                try {
                    trackExperiment(decidedTest, tracking)
                } catch (e: Exception) {
                    Timber.e(e)
                    emitter.onSuccess(decidedTest)
                    return@create
                }
            }

            if (cleanupExperiment) {
                try {
                    clearDecision(abTest)
                } catch (e: Exception) {
                    Timber.e(e)
                    emitter.onSuccess(decidedTest)
                    return@create
                }
            }

            try {
                // The cache is filled only after tracking and cleanup succeeded, so after a failed
                // step getCachedABTestDecision does not know this decision.
                saveTestDecisionForApplicationLifetime(decidedTest)
                emitter.onSuccess(decidedTest)
            } catch (e: Exception) {
                // Does not need to break the app flow
                Timber.e(e)
                emitter.onSuccess(decidedTest)
            }
        }
    }


    /**
     * srOid becomes the only tracking entry.
     */
    override fun getDecisionForABTest(abTest: ABTest, srOid: Long?): Single<ABTest> {
        val tracking =
            mapOf<ABTestTrackParam, ABTestTrackValue<*>>(SrOidTrackParam to SrOidTrackValue(srOid))
        // Drops entries whose value is null, so trackExperiment, which stringifies each value,
        // never receives one.
        val map = tracking
            .filter { it.value.value != null }
        return getDecisionForABTestWithTracking(abTest, map)
    }

    override suspend fun getDecisionFor(
        abTest: ABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>
    ): Result<ABTest> {
        // The Single is awaited inside runApiCall, and its Result is returned as is.
        return runApiCall {
            getDecisionForABTestWithTracking(abTest, tracking).await()
        }
    }

    /**
     * The flow is cold, so require and the conditions run only when it is collected, and the
     * exception reaches the collector.
     */
    @Throws(IllegalArgumentException::class)
    override fun abTestDecision(
        conditions: Array<() -> Boolean>,
        abTest: ABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>
    ): Flow<Boolean> = flow {
        require(abTest.variantCount == 2) { "The test must have variantCount of 2" }
        // all() stops at the first false condition and is true for an empty array; if any
        // condition fails, no decision is requested, so nothing is tracked or saved.
        if (conditions.all { condition -> condition() }) {
            val decision = getDecisionFor(
                abTest,
                tracking
            ).getOrNull()
            // True only when variant 1 was chosen; a failed Result gives null and therefore false.
            emit(decision?.chosenCondition == 1)
        } else {
            emit(false)
        }

    }

    override fun getDecisionFlowFor(
        abTest: ABTest
    ): Flow<Result<ABTest>> = flow {
        // Emits exactly one Result per collection.
        val decisionFlow = getDecisionFor(abTest)
        emit(decisionFlow)
    }

    /**
     * Draws a new variant, persists it as a non-override decision and mirrors it into a Mixpanel
     * people property.
     */
    private fun decideForTest(abTest: ABTest, variantPercentages: IntArray?): ABTestDecision {
        Timber.i("Deciding for test: ${abTest.key}")
        // Shuffling the 101 values 0..100 and taking the last gives a uniform number from 0 to 100
        // inclusive.
        val number = (0..100).shuffled().last()

        // Cumulative walk: with [50,50], a draw of 30 or 50 lies in 0..50 and picks 0, while 70
        // needs 0..100 and picks 1. The equal split [33,33,33] totals 99, so a draw of 100 matches
        // nothing.
        var sum = 0
        val variantPercentages = variantPercentage(variantPercentages, abTest.variantCount)
        // Falls back to the first variant when no cumulative bucket covers the number
        val value = variantPercentages.indexOfFirst { value ->
            sum += value
            number in 0..sum
        }.coerceAtLeast(0)

        val updatedDecidedTest = abTest.copy(chosenCondition = value)
        saveDecision(updatedDecidedTest)
        mixpanel.setPeopleProperty(
            updatedDecidedTest.mixpanelPropertyKey,
            updatedDecidedTest.chosenCondition
        )

        return ABTestDecision(
            abTest.key,
            value,
            getPercentagesForABTest(abTest),
            false
        )
    }

    private fun variantPercentage(
        variantPercentages: IntArray?,
        variantCount: Int
    ): IntArray {
        // Used only when no percentages are given: 3 variants give [33,33,33]. A variantCount of 0
        // yields an empty array, so decideForTest ends on variant 0.
        val equalSplitValue = if (variantCount > 0) 100 / variantCount else 100
        val equalSplit = (1..variantCount).map { equalSplitValue }.toIntArray()
        return variantPercentages ?: equalSplit
    }

    private fun getDecisionFromStorage(abTest: ABTest): ABTestDecision? {
        // The row may hold a random decision or an override; callers tell them apart by its
        // override flag.
        val decision = database.abTestDecisionDAO().getDecision(abTest.key)
        Timber.d("Found decision for: ${abTest.key} decision: $decision")
        return decision
    }

    private fun saveDecision(
        decidedTest: ABTest,
        override: Boolean = false
    ) {
        Timber.d("Saving decision for ${decidedTest.key} decision: ${decidedTest.chosenCondition}")
        // The current percentage string is stored alongside the chosen variant.
        val decision = ABTestDecision(
            decidedTest.key,
            decidedTest.chosenCondition,
            getPercentagesForABTest(decidedTest),
            override
        )
        database.abTestDecisionDAO().insert(decision)
    }

    private fun clearDecision(abTest: ABTest) {
        Timber.d("Clearing decision for ${abTest.key}")
        database.abTestDecisionDAO().delete(abTest.key)
    }

    private fun decision(abTest: ABTest, variantPercentages: IntArray?): ABTestDecision {
        val decision = getDecisionFromStorage(abTest)
            ?: return decideForTest(abTest, variantPercentages)

        // Example: stored variant 1 with "50,0,50" has 0 percent, so it is cleared and redrawn; a
        // stored index beyond the array also counts as 0.
        return if (existingDecisionDisabled(decision.decision, variantPercentages)) {
            clearDecision(abTest)
            decideForTest(abTest, variantPercentages)
        } else {
            decision
        }
    }

    private fun existingDecisionDisabled(decision: Int, variantPercentages: IntArray?): Boolean {
        return if (variantPercentages == null) {
            false
        } else {
            (variantPercentages.getOrNull(decision) ?: 0) == 0
        }
    }

    override val allABTests: List<ABTest>
        get() = allTests

    /**
     * Only rows written through saveOverride carry the flag; ordinary stored decisions give null.
     */
    override fun getOverride(abTest: ABTest): Int? {
        val decision = getDecisionFromStorage(abTest)
        return if (decision?.override == true) {
            Timber.d("Found override for ${abTest.key} condition: ${abTest.chosenCondition}")
            decision.decision
        } else {
            null
        }
    }

    override fun saveOverride(abTest: ABTest) {
        Timber.i("Saving override for ${abTest.key} condition: ${abTest.chosenCondition}")
        // Written to the same table and key as random decisions, flagged as an override.
        saveDecision(abTest, true)
    }

    override fun clearOverride(abTest: ABTest) {
        Timber.i("Clearing override for ${abTest.key}")
        // Deletes by key alone, so a random decision is discarded too and the next split request
        // draws again.
        database.abTestDecisionDAO().delete(abTest.key)
    }

    override fun clearAllExperiments() {
        Timber.i("Clearing all experiments")
        // Empties both storage and the in-memory list, so every test is redrawn on its next
        // request.
        database.abTestDecisionDAO().deleteAll()
        applicationLifecycleTests.clear()
    }

    /**
     * Includes tests with either a random or an overridden stored decision, in registry order.
     */
    override fun getAllABTestsUserIsIn(): List<ABTest> = allTests.mapNotNull { abTest ->
        this.getExistingDecidedABTest(abTest)
    }

    override fun getExistingDecidedABTest(abTest: ABTest): ABTest? {
        val decision = getDecisionFromStorage(abTest)
        return decision?.let {
            Timber.i("Getting existing decision for: ${abTest.key} decision: ${abTest.chosenCondition}")
            abTest.copy(chosenCondition = it.decision)
        }
    }


    private fun getPercentagesForABTest(decidedTest: ABTest): String {
        return appPropertyManager.getAppProperty(COMPONENT_NAME, "test.android." + decidedTest.key + ".variant.percent").getFirstValue()
    }

    private fun trackExperiment(
        abTest: ABTest,
        tracking: Map<ABTestTrackParam, ABTestTrackValue<*>>
    ) {
        // Base fields; isKnownUser falls back to "false" when there is no consumer or its flag is
        // null.
        val track = mutableMapOf(
            "testKey" to abTest.key,
            "testGroup" to abTest.chosenCondition.toString(),
            "isKnownUser" to (authenticationRepository.getConsumer()?.isKnownUser?.toString() ?: "false"),
            "sessionId" to sessionManager.sessionId
        )
        // Caller entries are added under their param key and overwrite a base field of the same
        // name.
        tracking.forEach { key, value ->
            track[key.key] = value.value.toString()
        }
        eventLogger.event(EXPERIMENT_DECISION, track)
    }

    /**
     * Re-logs an event with srOid for each registered conversion test that already has a stored
     * decision; nothing is redrawn.
     */
    override fun trackCurrentExperimentsForSr(srOid: Long) {
        allTests.forEach { abTest ->
            this.getExistingDecidedABTest(abTest)?.let { decidedTest ->
                if (decidedTest.isConversionTest) {
                    trackExperiment(
                        decidedTest,
                        mapOf<ABTestTrackParam, ABTestTrackValue<*>>(SrOidTrackParam to
                                SrOidTrackValue(srOid)
                        )
                    )
                }
            }
        }
    }

    // 100 at index 0 turns the test off, 100 elsewhere forces that variant, no 100 runs the test
    private fun String.determineTestStatus(): Pair<String, Int> {
        // Throws NumberFormatException on any non-integer entry. Only the first 100 counts, so
        // "0,100,100" forces variant 1.
        val actual =
            split(",").map { strPerc -> strPerc.trim().toInt() }

        val index = actual.indexOf(100)
        val mode = when (index) {
            -1 -> "test"
            0 -> "off"
            else -> "on"
        }
        return mode to index
    }

}
