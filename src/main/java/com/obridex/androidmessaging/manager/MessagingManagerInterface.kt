package com.obridex.androidmessaging.manager

import com.obridex.androidmessaging.model.EligibilityMap
import io.reactivex.Observable

/**
 * Each call returns an Observable of the eligibility results, not a direct answer.
 */
interface MessagingManagerInterface {
    /**
     * Checks eligibility for a single pro for the consumer ID provided.
     */
    fun checkEligibility(spId: Long, consumerId: Long) : Observable<EligibilityMap>

    /**
     * Checks eligibility for multiple pros at once for the consumer ID provided.
     */
    fun checkBatchEligibility(spIds: List<Long>, consumerId: Long) : Observable<EligibilityMap>
}
