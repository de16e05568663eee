/*
 * Most calls take the entity id and hash from the cached sign-in and throw IllegalStateException
 * when none is cached. List reads answer from the database unless forced, and a server fetch
 * replaces the stored list. A single request fetched from the server is filled in with its task
 * name and time zone, then inserted. Pros are attached through the consumer-choice logic or the
 * matches REST logic, and checkMatchingComplete polls the server with one-second pauses.
 */
package com.norrino.consumer.servicerequest.manager

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.MatchingComplete
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.consumer.entity.ServiceRequestMatches
import com.norrino.consumer.georef.manager.GeoRefDao
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.persistence.dao.ServiceRequestDAO
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic
import com.norrino.consumer.webservice.task.TaskLogic
import com.norrino.library.logging.EventLogger
import timber.log.Timber

/**
 * The consumer's service requests: fetched from the server with the signed-in consumer's
 * credentials, kept in the database, and completed with their matched pros. Every call blocks.
 */
open class DefaultServiceRequestResultsLogic(
    private val context: Context,
    private val serviceRequestDao: ServiceRequestDAO,
    private val webservice: ConsumerServiceRequestWebservice,
    private val authenticationRepository: AuthenticationRepository,
    private val serviceRequestMatchesRestLogic: ServiceRequestMatchesRestLogic,
    private val eventLogger: EventLogger,
    private val geoRefDao: GeoRefDao,
    private val taskLogic: TaskLogic,
    private val consumerChoiceLogic: ConsumerChoiceLogic,
) : ServiceRequestResultsLogic {

    /**
     * checkMatchingComplete takes its auth as an argument, and the no-sync branch of
     * loadServiceRequestMatchesFromServer needs none; every other method reads the auth here.
     */
    private fun authEntity(): AuthenticationEntity =
        authenticationRepository.cachedAuthEntity ?: throw IllegalStateException("Not logged in")

    /** Without forceLoad, requests already in the database are returned without a call. */
    override fun getServiceRequestsFromServer(forceLoad: Boolean): ServiceRequestList {
        val auth = authEntity()
        if (!forceLoad) {
            // An empty result counts as a miss, so a consumer with no stored requests reaches the
            // server on every call.
            val cached = serviceRequestDao.getFromDB(auth.entityId)
            if (cached.isNotEmpty()) {
                return ServiceRequestList().apply { serviceRequests = cached }
            }
        }
        val start = System.currentTimeMillis()
        val list = webservice.getServiceRequests(auth.entityId, auth.entityHash)
        eventLogger.event("Get Service Requests API", "elapsedTime", System.currentTimeMillis() - start)
        // Stored only after the fetch returns; an exception from the web service leaves the
        // database untouched and reaches the caller.
        serviceRequestDao.replaceServiceRequestsInTransaction(auth.entityId, list.serviceRequests)
        return list
    }

    override fun getAllServiceRequestsFromDb(): List<ServiceRequest> =
        serviceRequestDao.getFromDB(authEntity().entityId)

    override fun getOpenServiceRequestsFromDb(): List<ServiceRequest>? =
        serviceRequestDao.getCurrentRequestsFromDb(authEntity().entityId)

    /** The request is stored with its task name and the time zone of its zip code. */
    override fun getServiceRequestFromServer(serviceRequestOid: Long): ServiceRequest {
        val auth = authEntity()
        val serviceRequest = webservice.getServiceRequest(auth.entityId, serviceRequestOid, auth.entityHash)
        // The entity id is written onto the request so the stored row can be found again by entity
        // in getServiceRequestFromDbOrServer.
        serviceRequest.entityId = auth.entityId
        if (serviceRequest.taskName == null) {
            // A failed task lookup is only logged; the request is still stored, without a task
            // name.
            try {
                serviceRequest.taskName = taskLogic.getTask(serviceRequest.taskOId).taskName
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
        try {
            val geo = geoRefDao.get(serviceRequest.conZip)
            // Only a known, non-INVALID geo sets the time zone; otherwise the request keeps the
            // value it came with.
            if (geo != null && geo != Geo.INVALID) {
                serviceRequest.conTimeZoneLong = geo.timeZoneLong
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        // Inserted after both lookups, so the stored copy carries whichever of the task name and
        // time zone were found.
        serviceRequestDao.insert(serviceRequest)
        return serviceRequest
    }

    /**
     * Asks the server for the request's pros when forced or when the stored request says its pros
     * need syncing; otherwise answers with the pros the request already holds.
     */
    override fun loadServiceRequestMatchesFromServer(
        serviceRequest: ServiceRequest,
        forceLoad: Boolean,
        isMatchingComplete: MatchingComplete?
    ): ServiceRequestMatches {
        // For example, forceLoad false with isNeedToSyncPros true still goes to the server; only
        // when both are false does the method answer from the request's own lists.
        if (!forceLoad && !serviceRequest.isNeedToSyncPros) {
            return ServiceRequestMatches().apply {
                matchedPros = serviceRequest.matchedServiceProviders
                backstopPros = serviceRequest.backstopPros
                opportunityPros = serviceRequest.opportunityPros
            }
        }
        val auth = authEntity()
        return serviceRequestMatchesRestLogic.updateServiceRequestProviders(
            context, auth.entityHash, auth.entityId, serviceRequest, isMatchingComplete
        )
    }

    /** Consumer-choice requests get their pros from the consumer-choice results. */
    override fun getServiceRequestAndMatchesFromServer(serviceRequestOid: Long, reassessCcDecision: Boolean): ServiceRequest? {
        val serviceRequest = getServiceRequestFromServer(serviceRequestOid)
        if (serviceRequest.isCCRequest) {
            consumerChoiceLogic.updateProResults(serviceRequest, reassessCcDecision)
        } else {
            // Forces a server load with no matching-complete status; the request object itself is
            // what this method returns.
            loadServiceRequestMatchesFromServer(serviceRequest, true, null)
        }
        return serviceRequest
    }

    override fun getServiceRequestFromDbOrServer(
        serviceRequestOid: Long,
        loadPros: Boolean,
        reassessCcDecision: Boolean
    ): ServiceRequest? {
        if (!loadPros) {
            // A Room row only shows that the request is stored; the full request is then read
            // through getFromDB with that row's entity id.
            serviceRequestDao.getFromDBRoom(authEntity().entityId, serviceRequestOid)?.let {
                return serviceRequestDao.getFromDB(it.entityId, serviceRequestOid)
            }
            return getServiceRequestFromServer(serviceRequestOid)
        }
        // Asking for pros always goes to the server, even when the request is already stored.
        return getServiceRequestAndMatchesFromServer(serviceRequestOid, reassessCcDecision)
    }

    /** The submitted project's request, fresh from the server with its pros; the project keeps it. */
    override fun getServiceRequestAndMatchesForProject(project: NewProject): ServiceRequest {
        // Passes false for reassessCcDecision.
        val serviceRequest = getServiceRequestAndMatchesFromServer(project.serviceRequest.serviceOId, false)!!
        // The project's request is swapped for the fresh object, so anyone holding the project
        // sees the reloaded request.
        project.serviceRequest = serviceRequest
        return serviceRequest
    }

    /**
     * With blockUntilTrue, asks again once a second until matching is complete or maxLoops
     * answers have come; the last answer is returned.
     */
    override fun checkMatchingComplete(
        authEntity: AuthenticationEntity,
        serviceRequest: ServiceRequest,
        blockUntilTrue: Boolean,
        maxLoops: Int
    ): MatchingComplete {
        // Worked case: blockUntilTrue true and maxLoops 3, with matching never complete, gives
        // three calls, two one-second sleeps and the third answer. With maxLoops 0 or 1, or
        // blockUntilTrue false, there is exactly one call.
        var loops = 0
        while (true) {
            val matchingComplete = webservice.isMatchingComplete(authEntity.entityId, serviceRequest.serviceOId, authEntity.entityHash)
            loops++
            if (matchingComplete.isMatchingComplete || !blockUntilTrue || loops >= maxLoops) {
                return matchingComplete
            }
            // Blocks the calling thread; an interrupt during the sleep ends the poll with
            // InterruptedException.
            Thread.sleep(1000)
        }
    }
}
