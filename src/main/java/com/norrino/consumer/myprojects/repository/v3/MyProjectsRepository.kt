/*
 * Defines the contract for reading and changing a user's projects, keyed mostly by an entity id
 * and an srOid. Reads come back in three shapes: suspend calls returning values or Result, Flows
 * of nullable projects for observing, and Flows of StatusResource for fetches. Managed-project
 * pros are persisted, observed and removed by srOid through their own calls. Paging for open and
 * closed projects takes a page size plus a MutableSharedFlow of remote-mediator callbacks.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.PagingData

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.myprojects.data.ManagedProjectsProDbEntity
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.ManagedProjectPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.MyProjectTypeRemoteMediatorCallback
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter

import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface MyProjectsRepository {
    /**
     * The Flow's element type is nullable, so collectors must handle a null project;
     * appointmentExternalId may be omitted.
     */
    fun observeProject(
        entityId: Long,
        srOid: Long,
        appointmentExternalId: String? = null
    ): Flow<MyProjectsProject?>

    /**
     * Not suspend and not a Flow, so the list is returned directly to the calling thread.
     */
    fun getAllProjectsByEntityId(entityId: Long): List<MyProjectsProject>
    fun fetchProject(
        entityId: Long,
        srOid: Long,
        appointmentExternalId: String? = null
    ): Flow<StatusResource<MyProjectsProject>>

    fun fetchIfProIsBlackList(
        entityId: Long,
        spId: Long
    ): Flow<StatusResource<EligibilityResponse>>

    /**
     * Outcomes are wrapped in Result, so callers check success or failure instead of catching
     * exceptions.
     */
    suspend fun closeProject(srOid: Long): Result<Unit>
    /**
     * contactPlacementType and experienceTypeId default to null and may be left out.
     */
    suspend fun createLead(
        entityId: Long,
        srOid: Long,
        spId: Long,
        contactPlacementType: String? = null,
        experienceTypeId: Int? = null
    ): Result<CreateLeadResponse>

    fun fetchCombinedMatchDecisions(srOid: Long): Flow<GetCombinedMatchDecisionsResponse>

    fun getMostRecentProject(entityId: Long, status: MyProjectsStatusFilter): Flow<List<MyProjectsProject>>

    suspend fun isCachedManagedProject(entityId: Long, srOid: Long): Boolean
    suspend fun fetchProjectWithManageProjectInfoFromCache(
        entityId: Long,
        srOid: Long
    ): MyProjectsProject?

    suspend fun persistManageProjectsPros(pros: List<ManagedProjectPro>)
    fun observeManagedProjectProsBySrOid(srOid: Long): Flow<List<ManagedProjectsProDbEntity>>

    /**
     * Takes a list of srOids, so several projects can be removed in one call.
     */
    suspend fun removeMpBySrOid(srOids: List<Long>)
    suspend fun removeProsBySrOid(srOids: List<Long>)
    suspend fun fetchProjectWithExternalId(
        entityId: Long,
        externalBookingId: String,
        showPastProjects: Boolean
    ): Result<MyProjectsProject>

    /**
     * Flow counterpart of fetchProjectWithExternalId that also takes an appointmentExternalId and
     * may emit null.
     */
    fun fetchProjectWithExternalIdAsFlow(
        entityId: Long,
        externalBookingId: String,
        showPastProjects: Boolean,
        appointmentExternalId: String?
    ): Flow<MyProjectsProject?>
    fun getOpenProjectsPagingData(
        authEntity: AuthenticationEntity,
        pageSize: Int,
        typeResult: MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>
    ): Flow<PagingData<MyProjectsProject>>

    /**
     * Same parameters as getOpenProjectsPagingData, but for closed projects.
     */
    fun getClosedProjectsPagingData(
        authEntity: AuthenticationEntity,
        pageSize: Int,
        typeResult: MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>
    ): Flow<PagingData<MyProjectsProject>>
}
