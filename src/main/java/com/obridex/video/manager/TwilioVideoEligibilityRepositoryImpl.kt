/*
 * Implements the eligibility repository by delegating every call to a webservice that is built
 * fresh from the injected factory and context. The two lookups pass their arguments straight
 * through. The registration call packs its five arguments into a request DTO and also sends
 * entityId and entityHash separately.
 */
package com.obridex.video.manager

import android.content.Context

import com.obridex.video.model.TwilioConsumerEligibilityResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityRegistrationRequestDTO
import com.obridex.video.model.TwilioVideoEligibilityRegistrationResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityResponseDTO
import com.obridex.video.webservice.TwilioVideoWebservice

import io.reactivex.Single

class TwilioVideoEligibilityRepositoryImpl(
    private val context: Context,
    private val webserviceFactory: TwilioVideoWebservice.Factory
) : TwilioVideoEligibilityRepository {

    /**
     * The webservice's Single is returned unchanged, with no caching or retry. Threading and
     * subscription timing are left to the webservice and the caller.
     */
    override fun getConsumerEligibility(spId: Long, consumerId: Long, srOid: Long): Single<TwilioConsumerEligibilityResponseDTO> {
        return webserviceFactory.createWebservice(context).getConsumerVideoChatEligibility(spId, consumerId, srOid)
    }

    override fun getProEligibility(consumerId: Long, serviceRequestId: Long, spIds: Collection<Long>): Single<TwilioVideoEligibilityResponseDTO> {
        return webserviceFactory.createWebservice(context).getProVideoChatEligibility(consumerId, serviceRequestId, spIds)
    }

    override fun postUserVideoEligibility(
        entityId: Long, entityHash: String, deviceToken: String, appId: Int, eligible: Boolean
    ): Single<TwilioVideoEligibilityRegistrationResponseDTO> {
        // entityId and entityHash are sent twice, inside the body and as separate arguments. Both
        // copies come from the same parameters, so they always match.
        return webserviceFactory.createWebservice(context).postUserVideoEligibility(
            TwilioVideoEligibilityRegistrationRequestDTO(entityId, entityHash, deviceToken, appId, eligible), entityId, entityHash
        )
    }
}
