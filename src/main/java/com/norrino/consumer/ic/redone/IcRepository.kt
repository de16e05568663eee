/*
 * Wraps each IcWebservice call in a cold Flow that emits the single response. Three of the five
 * methods read the cached auth entity and pass its entityId and entityHash, throwing
 * HttpClientException with status 400 when none is cached; getNextDecision and startIc also add
 * the SessionManager session id. Nothing runs until a flow is collected, and each collection
 * repeats the network call. Any failure is thrown to the collector rather than emitted.
 */
package com.norrino.consumer.ic.redone

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.directory.DirectoryPro
import com.norrino.consumer.fixedpricepath.NextDecisionDTO
import com.norrino.consumer.ic.model.IcBackstopRequest
import com.norrino.consumer.utility.Md5Util
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.library.session.SessionManager
import com.norrino.webservice.exception.HttpClientException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IcRepository @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val authenticationRepository: AuthenticationRepository,
    private val sessionManager: SessionManager,
    private val webService: IcWebservice
) {
    /**
     * Sends the match type without entity credentials, unlike the calls below, and emits whatever
     * the server returns.
     */
    fun updateMatchType(
        srOid: Long,
        matchTypeDto: MatchTypeDto
    ): Flow<MatchTypeDto> = flow {

        val updateResponse = webService.updateMatchType(srOid, matchTypeDto)

        emit(updateResponse)
    }

    fun getNextDecision(
        serviceRequest: ServiceRequest,
        chosenDecisions: List<Int>,
    ): Flow<NextDecisionDTO> = flow {

        // Matching source id and version come from NewProjectManager's current project, so that
        // project must be set before this flow is collected; both decision type ids are fixed at
        // 1.
        val bestMatchDecisionDto = BestMatchDecisionDto().apply {
            this.matchingSourceId = newProjectManager.project.appMatchingSourceId
            this.matchingSourceVersion = newProjectManager.project.appMatchingSourceVersion
            this.postalCode = serviceRequest.conZip
            this.sessionId = sessionManager.sessionId
            this.srMatchTypeId = 1
            this.srMatchDecisionTypeId = 1
            this.srOid = serviceRequest.serviceOId
            this.taskOid =
                serviceRequest.taskOId
        }

        // Wraps the decision DTO together with the caller's chosenDecisions to form the request
        // body.
        val request = IcBackstopRequest().apply {
            this.bestMatchDecisionDto = bestMatchDecisionDto
            this.chosenDecisions = chosenDecisions
        }

        // Checked after the request is built, so a missing login fails here before any network
        // call is made.
        val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
            ?: throw HttpClientException("not logged in", 400, Exception())

        val nextDecisionDTO = webService.nextDecision(
            entityId = cachedAuthEntity.entityId,
            entityHash = cachedAuthEntity.entityHash,
            body = request
        )

        emit(nextDecisionDTO)
    }

    fun startIc(
        srOid: Long,
        body: StartInstantConnectBody
    ): Flow<InstantConnectStartResult> = flow {

        // Mutates the caller's body before the login check, so the session id is set on it even if
        // the flow then throws.
        body.sessionID = sessionManager.sessionId

        val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
            ?: throw HttpClientException("not logged in", 400, Exception())

        val icResult = webService.startIc(
            srOid,
            cachedAuthEntity.entityId,
            cachedAuthEntity.entityHash,
            body
        )

        emit(icResult)
    }

    fun getIcStatus(
        srOid: Long,
    ): Flow<InstantConnectGetStatusResult> = flow {

        // Each collection performs a fresh GET, so every status check needs a new collect.
        val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
            ?: throw HttpClientException("not logged in", 400, Exception())

        val icStatusResult = webService.getIcStatus(
            srOid,
            cachedAuthEntity.entityId,
            cachedAuthEntity.entityHash,
        )

        emit(icStatusResult)
    }

    fun getDirectoryPro(
        spId: Long,
    ): Flow<DirectoryPro> = flow {

        // The arr query value is the MD5 hash of spId's decimal string; for example, spId 42
        // hashes the text "42". No auth entity is needed.
        val hashedSecret = Md5Util.getMd5Hash(spId.toString())

        val directoryPro = webService.getDirectoryPro(
            spId = spId,
            hashedSecret = hashedSecret
        )

        emit(directoryPro)
    }
}
