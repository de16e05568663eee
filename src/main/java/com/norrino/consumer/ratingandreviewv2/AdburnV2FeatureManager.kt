package com.norrino.consumer.ratingandreviewv2

/***
 * Interface to provide feature manager for AB Testing for Adburn V2
 */
interface AdburnV2FeatureManager {
    /**
     * This can only be called from a coroutine, because implementations may suspend on the AB test
     * lookup.
     */
    suspend fun isReviewV2Enabled(): Boolean
}
