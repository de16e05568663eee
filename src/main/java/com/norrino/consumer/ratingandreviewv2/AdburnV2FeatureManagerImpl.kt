package com.norrino.consumer.ratingandreviewv2

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isAdburnReviewV2Enabled
import com.norrino.library.appproperty.AppPropertyManager
import javax.inject.Inject

/**
 * Class to provide feature manager for AB Testing for Adburn V2
 * @param abTestManager This will be used to get the AB Test Value
 * @param appPropertyManager This will be used to check if feature is enabled or not
 */
class AdburnV2FeatureManagerImpl @Inject constructor(
    val abTestManager: ABTestManager,
    val appPropertyManager: AppPropertyManager
) : AdburnV2FeatureManager {

    /**
     * Method to check if Review V2 feature is enabled or not from app property and also in AB test
     */
    override suspend fun isReviewV2Enabled() = with(appPropertyManager) {
        // The AB test is consulted only when the app property is on; otherwise this returns false
        // without asking for a decision.
        if (this.isAdburnReviewV2Enabled) getABDecisionForAdburnV2RatingReview() else false
    }

    /**
     * Method to get AB Test decision for flow selection for the user to see old review or new review
     * Returning false if and only if condition is 0
     */
    private suspend fun getABDecisionForAdburnV2RatingReview(): Boolean {
        // A failed or null decision yields true, so the new review is shown unless condition 0 is
        // explicitly chosen.
        return abTestManager.getDecisionFor(ABTests.adburnReviewV2Test).getOrNull()
            ?.let { it.chosenCondition != 0 }
            ?: true
    }
}
