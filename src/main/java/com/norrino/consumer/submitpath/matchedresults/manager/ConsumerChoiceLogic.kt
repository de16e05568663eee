/*
 * Wraps ConsumerChoiceWebservice calls for a service request and reads credentials from the
 * repository's cached auth entity when each call runs. updateProResults runs outside NetworkCall
 * and writes three pro lists into the ServiceRequest. The other calls run inside
 * NetworkCall.Util.performNetworkCall and return a wrapper DTO or a raw response body. getProInfo
 * checks ProInfoCache, keyed by SR id, before going to the network. Results come back directly
 * rather than asynchronously, so ConsumerChoiceManager moves these calls onto a scheduler.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ConsumerChoiceMatchedDto
import com.norrino.consumer.entity.ConsumerChoiceProDto
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.manager.ProInfoCache
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO
import com.norrino.consumer.webservice.proresults.ConsumerChoiceWebservice
import com.norrino.webservice.NetworkCall

import java.io.IOException

import okhttp3.ResponseBody

/**
 * Performs network calls for ConsumerChoice
 */
open class ConsumerChoiceLogic(context: Context, private val authenticationRepository: AuthenticationRepository) {

    /**
     * One web service is built per instance from the given context.
     */
    private val webService: ConsumerChoiceWebservice = ConsumerChoiceWebservice.Util.createWebservice(context)

    fun updateProResults(serviceRequest: ServiceRequest, reassessCcDecision: Boolean = false) {

        val authEntity = authenticationRepository.cachedAuthEntity

        if (authEntity != null) {
            val response = webService.getProResults(
                serviceRequest.serviceOId,
                authEntity.entityId,
                authEntity.entityHash,
                reassessCcDecision
            )

            // Each list is replaced with a new ArrayList rather than appended to, so empty lists
            // in the response clear the old entries.
            serviceRequest.matchedServiceProviders = ArrayList()
            serviceRequest.matchedServiceProviders.addAll(response.matchedPros)

            serviceRequest.opportunityPros = ArrayList()
            serviceRequest.opportunityPros.addAll(response.opportunityPros)

            serviceRequest.backstopPros = ArrayList()
            serviceRequest.backstopPros.addAll(response.backstopPros)
        } else {
            // This is thrown straight to the caller, not inside performNetworkCall.
            throw Exception("Not logged in")
        }

    }

    /**
     * Stop choosing pros on SR.
     *
     * @param srOid SR id
     */
    fun stopChoosingPros(srOid: Long): SrProsWrapperDTO {
        // The service's reply is not used, and a successful call always returns a new empty
        // SrProsWrapperDTO.
        return NetworkCall.Util.performNetworkCall {
            val authEntity = authenticationRepository.cachedAuthEntity

            authEntity?.let {
                webService.stopChoosingPros(srOid, authEntity.entityId, authEntity.entityHash)
                return@performNetworkCall SrProsWrapperDTO()
            }
            // This line is reached only when the cached auth entity is null, because the let block
            // returns from the lambda first.
            throw Exception("Not logged in")
        }
    }

    /**
     * Request quote for SR.
     *
     * @param srOid SR id
     * @return ResponseBody
     */
    fun requestQuoteForCc(srOid: Long, proList: List<ConsumerChoicePro>): ResponseBody {

        // Each pro becomes ConsumerChoiceProDto(id, srOid), so pros 5 and 9 on SR 100 become
        // (5,100) and (9,100), wrapped with 100. An empty list still sends a request.
        val consumerChoiceProDtos: MutableList<ConsumerChoiceProDto> = mutableListOf()

        proList.forEach { consumerChoicePro ->
            consumerChoiceProDtos.add(
                ConsumerChoiceProDto(
                    consumerChoicePro.id,
                    srOid
                )
            )
        }

        val consumerChoiceMatchedDTO = ConsumerChoiceMatchedDto(
            consumerChoiceProDtos,
            srOid
        )

        return NetworkCall.Util.performNetworkCall {
            val authEntity = authenticationRepository.cachedAuthEntity
            // Auth is checked only after the request body has been built, inside the network call.
            if (authEntity != null) {
                webService.requestQuoteForCc(authEntity.entityId, authEntity.entityHash, consumerChoiceMatchedDTO)
            } else {
                throw Exception("not logged in")
            }
        }
    }

    /**
     * Unlike the other calls, credentials come from the caller instead of the repository.
     */
    fun getProInfo(srOid: Long, entityId: Long, entityHash: String): SrProsWrapperDTO {
            return NetworkCall.Util.performNetworkCall {
                try {
                    val proInfoCache = ProInfoCache.getInstance()
                    when {
                        // On a cache hit the stored wrapper becomes the lambda's result with no
                        // request made. On a miss the results are fetched with reassessCcDecision
                        // false, cached, and returned.
                        proInfoCache.hasProInfo(srOid) -> {
                            proInfoCache.getProInfo(srOid)
                        }
                        else -> {
                            val prosWrapperDTO = webService.getProResults(srOid, entityId, entityHash, false)
                            proInfoCache.addToCache(srOid, prosWrapperDTO)
                            return@performNetworkCall prosWrapperDTO
                        }
                    }
                } catch (e: IOException) {
                    // An IOException gives an empty wrapper that is not cached, so a later call
                    // tries the network again.
                    return@performNetworkCall SrProsWrapperDTO()
                }
            }
    }
}
