/*
 * Declares three video-chat eligibility operations, each returning a Single of a response DTO. Two
 * are lookups keyed by ids. The third registers an entity's device token together with an eligible
 * flag.
 */
package com.obridex.video.manager

import com.obridex.video.model.TwilioConsumerEligibilityResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityRegistrationResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityResponseDTO

import io.reactivex.Single

interface TwilioVideoEligibilityRepository {

    fun getProEligibility(consumerId: Long, serviceRequestId: Long, spIds: Collection<Long>): Single<TwilioVideoEligibilityResponseDTO>
    fun getConsumerEligibility(spId: Long, consumerId: Long, srOid: Long): Single<TwilioConsumerEligibilityResponseDTO>
    fun postUserVideoEligibility(entityId: Long, entityHash: String, deviceToken: String, appId: Int, eligible: Boolean): Single<TwilioVideoEligibilityRegistrationResponseDTO>
}
