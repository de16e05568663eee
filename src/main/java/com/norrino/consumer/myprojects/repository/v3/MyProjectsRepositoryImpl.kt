/*
 * Serves a user's projects by combining a remote web service with a local database cache. Open and
 * closed lists are paged: a ProjectsRemoteMediator writes pages into the database, and a DAO
 * paging source reads them back. Each row is then turned into a MyProjectsProject by suspend
 * mappers that make further DAO queries for pros, appointments, assessments and contacts. Single
 * projects can be fetched remotely, read from the cache, or observed as a database flow. Write
 * operations close a project, create a lead, store managed-project pros, or delete cached rows by
 * request id.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.myprojects.data.ManageProjectContactDbEntity
import com.norrino.consumer.myprojects.data.ManagedProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsDao
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.ManageProjectInfo
import com.norrino.consumer.myprojects.repository.ManagedProjectMessageBox
import com.norrino.consumer.myprojects.repository.ManagedProjectPro
import com.norrino.consumer.myprojects.repository.ManagedProjectsProjectAdvisor
import com.norrino.consumer.myprojects.repository.ManagedProjectsProjectManager
import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.MyProjectTypeRemoteMediatorCallback
import com.norrino.consumer.pagination.RemoteKeysRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectsSetStatusRequest
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DispatcherProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await

/**
 * The DAO is the single read path for the mapper extensions below, so every mapped item costs
 * several database queries. The database handle is only passed on to the remote mediators, which
 * do the writing.
 */
@Singleton
class MyProjectsRepositoryImpl @Inject constructor(
    internal val myProjectsDao: MyProjectsDao,
    private val database: HAConsumerDatabase,
    private val myProjectsWebService: MyProjectsWebService,
    private val handyBookingService: HandyBookingWebService,
    internal val combinedMatchWebservice: CombinedMatchWebservice,
    private val remoteKeysRepository: RemoteKeysRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val appPropertyManager: AppPropertyManager,
    private val myProjectsPerformanceLogger: MyProjectsPerformanceLogger
) : MyProjectsRepository {

    /**
     * Open projects paging data based on provided auth entity and statuses
     *
     * @param authEntity the found user auth entity
     *
     * @return the paging data broken up into projects
     */
    @ExperimentalPagingApi
    override fun getOpenProjectsPagingData(
        authEntity: AuthenticationEntity,
        pageSize: Int,
        typeResult: MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>
    ): Flow<PagingData<MyProjectsProject>> {
        // The mediator fills the database and the paging source reads it back through the DAO. The
        // OPEN filter is paired with isCurrent = true, and the closed pager uses the opposite pair.
        // The factory builds a new source each time, because Pager calls it again after every
        // invalidation.
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = ProjectsRemoteMediator(
                database,
                myProjectsWebService,
                handyBookingService,
                remoteKeysRepository,
                status = MyProjectsStatusFilter.OPEN,
                authEntity,
                resultFlow = typeResult,
                appPropertyManager = appPropertyManager,
                myProjectsPerformanceLogger = myProjectsPerformanceLogger
            ),
            pagingSourceFactory = {
                myProjectsDao.getPagingSourceForProjectsForUser(
                    entityId = authEntity.entityId,
                    isCurrent = true
                )
            }
        ).flow.map { it.mapToMyProjectsProject() }
    }

    /**
     * The blacklist check for one pro is wrapped by apiFlow into StatusResource values. flowOn
     * moves the call onto the IO dispatcher, while collection stays in the caller's context.
     */
    override fun fetchIfProIsBlackList(
        entityId: Long,
        spId: Long
    ): Flow<StatusResource<EligibilityResponse>> {
        return apiFlow { myProjectsWebService.getIfProIsBlackList(entityId, spId) }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Closed projects paging data based on provided auth entity and statuses
     *
     * @param authEntity the found user auth entity
     *
     * @return the paging data broken up into projects
     */
    @ExperimentalPagingApi
    override fun getClosedProjectsPagingData(
        authEntity: AuthenticationEntity,
        pageSize: Int,
        typeResult: MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>
    ): Flow<PagingData<MyProjectsProject>> {
        // This mirrors the open pager, using CLOSED with isCurrent = false.
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = ProjectsRemoteMediator(
                database,
                myProjectsWebService,
                handyBookingService,
                remoteKeysRepository,
                status = MyProjectsStatusFilter.CLOSED,
                authEntity,
                resultFlow = typeResult,
                appPropertyManager = appPropertyManager,
                myProjectsPerformanceLogger = myProjectsPerformanceLogger
            ),
            pagingSourceFactory = {
                myProjectsDao.getPagingSourceForProjectsForUser(
                    entityId = authEntity.entityId,
                    isCurrent = false
                )
            }
        ).flow.map { it.mapToMyProjectsProject() }
    }

    /**
     * Any exception thrown upstream, whether by emitProjectFlow or by the cache it writes, goes to
     * onFetchProjectError. Exceptions thrown inside the collector itself are not caught, because
     * catch only sees upstream failures. flowOn comes after catch, so both the fetch and the error
     * handling run on IO.
     */
    override fun fetchProject(
        entityId: Long,
        srOid: Long,
        appointmentExternalId: String?
    ): Flow<StatusResource<MyProjectsProject>> =
        // The cached project first, then the fetched one, cached so that observeProject sees it.
        flow { emitProjectFlow(entityId, srOid, appointmentExternalId, this) }
            .catch { onFetchProjectError(it) }
            .flowOn(dispatcherProvider.io)

    /**
     * getOrThrow rethrows a failed inner Result inside the outer runApiCall, so a failed details
     * request becomes this method's failure. Mapping runs only on success, and nothing is written
     * to the cache.
     */
    override suspend fun fetchProjectWithExternalId(
        entityId: Long,
        externalBookingId: String,
        showPastProjects: Boolean
    ): Result<MyProjectsProject> {
        // Naming externalId and showPastProjects selects the external-id overload of
        // fetchMyProjectDetails, not the srOid one.
        return runApiCall {
            fetchMyProjectDetails(
                entityId = entityId,
                externalId = externalBookingId,
                showPastProjects = showPastProjects
            ).getOrThrow().mapToMyProjectsProject()
        }
    }
    /**
     * Unlike fetchProject, this flow has no catch and no flowOn. Errors from the web service flow
     * reach the collector, and the work runs in the collector's context.
     */
    override fun fetchProjectWithExternalIdAsFlow(
        entityId: Long,
        externalBookingId: String,
        showPastProjects: Boolean,
        appointmentExternalId: String?
    ): Flow<MyProjectsProject> {
        val projectDetailsFromExternalIdAsFlow = myProjectsWebService.getProjectDetailsFromExternalIdAsFlow(
            entityId = entityId,
            externalId = externalBookingId,
            showPastProjects = showPastProjects,
            appointmentExternalId = appointmentExternalId
        )
        // Each emitted DTO is mapped on its own. The result is neither stored nor observed from
        // the database.
        return projectDetailsFromExternalIdAsFlow.map { it.mapToMyProjectsProject() }
    }

    /**
     * A null appointmentExternalId is queried as an empty booking id, so (srOid 5, null) looks up
     * bookingId "". A missing row maps to null. The empty catch ends the flow quietly on any
     * database or mapping error, so the collector sees no further values and no exception.
     */
    override fun observeProject(
        entityId: Long,
        srOid: Long,
        appointmentExternalId: String?
    ) =
        myProjectsDao.observeProjectWithManageProjectInfo(
            entityId = entityId,
            srOid = srOid,
            bookingId = appointmentExternalId ?: ""
        )
        .map { it?.mapToMyProjectsProject() }
        .catch { }
        .flowOn(dispatcherProvider.io)

    /**
     * Reads only the cache and makes no network call. It returns null when no row exists for this
     * entity and request.
     */
    override suspend fun fetchProjectWithManageProjectInfoFromCache(
        entityId: Long,
        srOid: Long
    ): MyProjectsProject? {
        // The DTO-free mapper still queries pros, appointments, assessments and contacts for this
        // srOid before returning.
        return myProjectsDao.getProjectWithManageProjectInfo(entityId, srOid)?.mapToMyProjectsProject()
    }

    /**
     * This function does not suspend, so the DAO query runs on the caller's thread. The light
     * mapper fills no pros, contacts or assessments; only the managed status fields are kept.
     */
    override fun getAllProjectsByEntityId(
        entityId: Long
    ): List<MyProjectsProject> {
        return myProjectsDao
            .getAllProjects(entityId)
            .map { it.toMyProjectsWithManageProjectsStatus() }
    }

    /**
     * Deletes cached managed-project rows for every listed request id. The DAO decides what an
     * empty list does.
     */
    override suspend fun removeMpBySrOid(srOids: List<Long>) =
        myProjectsDao.removeMpBySrOid(srOids)

    /**
     * Deletes the cached pro rows tied to the listed request ids.
     */
    override suspend fun removeProsBySrOid(srOids: List<Long>) =
        myProjectsDao.removeProsBySrOid(srOids)

    override suspend fun closeProject(
        srOid: Long
    ): Result<Unit> {
        // await suspends on the Rx call, so runApiCall can turn a failure into Result.failure.
        return runApiCall {
           // The session id is read from the SessionManager singleton on each call, not captured
           // when the repository is built.
           val sessionId = SessionManager.getInstance().sessionId
            // The request repeats srOid in its body and sends empty srCode and description, with
            // fixed source, placement and placement-type ids.
            myProjectsWebService.setProjectStatus(
                srOid = srOid,
                request = MyProjectsSetStatusRequest(
                    srOId = srOid,
                    srCode = "",
                    description = "",
                    sourceTypeId = 2,
                    sessionId = sessionId,
                    trackingPlacementId = 90675748,
                    placementTypeId = 7
                )
            ).await()
        }
    }
    override suspend fun createLead(
        entityId: Long,
        srOid: Long,
        spId: Long,
        contactPlacementType: String?,
        experienceTypeId: Int?,
    ): Result<CreateLeadResponse> {
        // The parameters are reordered here, with entityId passed last. Any change to
        // createLeadAndRefresh's signature must keep this mapping in step.
        return runApiCall {
            createLeadAndRefresh(srOid, spId, contactPlacementType, experienceTypeId, entityId)
        }
    }

    // One GET of the request's combined-match decisions, made on the IO dispatcher.
    override fun fetchCombinedMatchDecisions(srOid: Long): Flow<GetCombinedMatchDecisionsResponse> =
        flow { emit(combinedMatchWebservice.getDecisionsForSRV2(srOid)) }
            .flowOn(dispatcherProvider.io)

    // The newest project with the given status: one project asked for, without its pros.
    override fun getMostRecentProject(entityId: Long, status: MyProjectsStatusFilter): Flow<List<MyProjectsProject>> =
        myProjectsWebService.getProjectsV3Flow(entityId, 1, 0, status, fetchPros = false)
            .map { list -> list.projects.map { it.mapToMyProjectsProject() } }
            .flowOn(dispatcherProvider.io)

    /**
     * Answers from the cache only; it is true just when the DAO finds a managed row for this
     * entity and request.
     */
    override suspend fun isCachedManagedProject(
        entityId: Long,
        srOid: Long
    ): Boolean =
        myProjectsDao.isCachedManagedProject(entityId, srOid)

    override suspend fun persistManageProjectsPros(pros: List<ManagedProjectPro>) {
        // Each domain pro becomes a database entity before one batch insert.
        return myProjectsDao.insertMpPros(
            pros.map { it.toManagedProjectsProDbEntity() }
        )
    }

    /**
     * Emits the stored pro entities for one request again whenever the DAO's source changes. The
     * values are entities, not domain models.
     */
    override fun observeManagedProjectProsBySrOid(srOid: Long): Flow<List<ManagedProjectsProDbEntity>> =
        myProjectsDao.observeManagedProjectProsBySrOid(srOid)

    internal fun PagingData<MyProjectProjectWithManageProjectInfo>.mapToMyProjectsProject(): PagingData<MyProjectsProject> {
        // PagingData.map runs the suspend mapper lazily, item by item, as pages load.
        // coroutineScope gives each call a scope, so the DAO reads for one item finish before that
        // item is emitted.
        return this.map { coroutineScope { it.mapToMyProjectsProject() } }
    }

    /**
     * Maps MyProjectsProjectDbEntity to MyProjectsProject, with pros included
     *
     * @return MyProjectsProject, with pros included
     */
    internal suspend fun MyProjectsProjectDbEntity.mapToMyProjectsProject(): MyProjectsProject {
        // The list-taking DAO query is called with a single srOid.
        val pros = myProjectsDao.getAllProsForProject(listOf(this.srOid))
        // The whole appointment list is read, with no project filter here, and handed to each
        // quoted pro's mapper.
        val appointments = myProjectsDao.getMyProjectsProIbAppointments()
        // The three filters split pros into disjoint groups. For example, A (isAl), B (not AL,
        // quote requested) and C (not AL, no quote) become alPros [A], proResults [B] and
        // availablePros [C]; C's mapper gets no appointments.
        val alProjectServiceProviders = pros.filter { it.isAl }.map { it.toMyProjectsPro(appointments) }
        val requestProjectServiceProviders = pros.filter { !it.isAl && it.quoteRequested }.map { it.toMyProjectsPro(appointments) }
        val otherProjectServiceProviders = pros.filter { !it.isAl && !it.quoteRequested }.map { it.toMyProjectsPro(emptyList()) }

        // This overload always leaves manageProjectInfo, review and paymentStatus null, even for
        // managed projects.
        return toMyProjectsProject(
            review = null,
            paymentStatus = null,
            proResults = requestProjectServiceProviders,
            alPros = alProjectServiceProviders,
            manageProjectInfo = null,
            availablePros = otherProjectServiceProviders
        )
    }

    /**
     * This mapper splits pros the same way as the entity mapper and adds managed-project details
     * read by srOid.
     */
    internal suspend fun MyProjectProjectWithManageProjectInfo.mapToMyProjectsProject(): MyProjectsProject {
        val srOid = project.srOid
        val pros = myProjectsDao.getAllProsForProject(listOf(srOid))
        val appointments = myProjectsDao.getMyProjectsProIbAppointments()
        val alProjectServiceProviders = pros.filter { it.isAl }.map { it.toMyProjectsPro(appointments) }
        val requestProjectServiceProviders = pros.filter { !it.isAl && it.quoteRequested }.map { it.toMyProjectsPro(appointments) }
        val otherProjectServiceProviders = pros.filter { !it.isAl && !it.quoteRequested }.map { it.toMyProjectsPro(emptyList()) }
        // The assessment and contact queries run even when manageInfo is null, in which case their
        // results are discarded.
        val projectAssessmentDbEntities = myProjectsDao.getAssessmentsBySrOid(srOid)
        // Contacts are picked by a role string. A missing role gives null, and the advisor field
        // is then null as well.
        val projectAdvisorDbEntity: ManageProjectContactDbEntity? = myProjectsDao.getProjectContactBySrOid(srOid, "PROJECT_ADVISOR")
        val projectManagerDbEntity: ManageProjectContactDbEntity? = myProjectsDao.getProjectContactBySrOid(srOid, "PROJECT_MANAGER")
        // A null result here stays null in managedProjectsPros, whereas the light mapper uses an
        // empty list.
        val managedProjectPros: List<ManagedProjectsProDbEntity>? = myProjectsDao.getManagedProjectProsBySrOid(srOid)
        // The managed block exists only when the joined manageInfo row exists. A null status
        // becomes "", and null contact names or phones become "".
        val mappedManageProjectInfo: ManageProjectInfo? = manageInfo?.let { info ->
            ManageProjectInfo(
                status = info.status ?: "",
                projectAdvisor = projectAdvisorDbEntity?.let {
                    ManagedProjectsProjectAdvisor(
                        name = it.name ?: "",
                        phoneNumber = it.phoneNumber ?: ""
                    )
                },
                projectManager = projectManagerDbEntity?.let {
                    ManagedProjectsProjectManager(
                        name = it.name ?: "",
                        phoneNumber = it.phoneNumber ?: ""
                    )
                },
                assessments =
                projectAssessmentDbEntities.map {
                    it.toManagedProjectsAssessment()
                },
                messageBox = ManagedProjectMessageBox(messageText = info.messageText),
                depositAmount = info.depositAmount,
                defaultPhoneNumber = info.defaultPhoneNumber,
                projectRequestedDate = info.projectRequestedDate,
                depositPaidDate = info.depositPaidDate,
                managedProjectsPros = managedProjectPros?.map { it.toManageProjectPros() }
            )
        }

        return project.toMyProjectsProject(
            review = null,
            paymentStatus = null,
            proResults = requestProjectServiceProviders,
            alPros = alProjectServiceProviders,
            manageProjectInfo = mappedManageProjectInfo,
            availablePros = otherProjectServiceProviders
        )
    }

    /**
     * No DAO calls happen here, so the function does not suspend. It keeps only the managed-status
     * fields, with null contacts and empty assessment and pro lists.
     */
    private fun MyProjectProjectWithManageProjectInfo.toMyProjectsWithManageProjectsStatus(): MyProjectsProject =
        this.project.toMyProjectsProject(
            review = null,
            paymentStatus = null,
            proResults = emptyList(),
            alPros = emptyList(),
            manageProjectInfo = this.manageInfo?.let { manageInfo ->
                ManageProjectInfo(
                    status = manageInfo.status ?: "",
                    projectAdvisor = null,
                    projectManager = null,
                    assessments = emptyList(),
                    messageBox = ManagedProjectMessageBox(messageText = manageInfo.messageText),
                    depositAmount = manageInfo.depositAmount,
                    defaultPhoneNumber = manageInfo.defaultPhoneNumber,
                    projectRequestedDate = manageInfo.projectRequestedDate,
                    depositPaidDate = manageInfo.depositPaidDate,
                    managedProjectsPros = emptyList()
                )
            },
            availablePros = emptyList()
        )

    /**
     * This overload is chosen by a Long srOid. appointmentExternalId defaults to null, so
     * srOid-only callers send no appointment id.
     */
    internal suspend fun fetchMyProjectDetails(
        entityId: Long,
        srOid: Long,
        appointmentExternalId: String? = null,
    ): Result<MyHaProjectDto> {
        return runApiCall {
            myProjectsWebService.getProjectDetails(entityId, srOid, appointmentExternalId)
        }
    }

    /**
     * The external-id overload is told apart from the srOid one by its String? and Boolean
     * parameters. A null externalId is passed to the service unchanged.
     */
    internal suspend fun fetchMyProjectDetails(
        entityId: Long,
        externalId: String?,
        showPastProjects: Boolean
    ): Result<MyHaProjectDto> {
        return runApiCall {
            myProjectsWebService.getProjectDetailsFromExternalId(
                entityId,
                externalId,
                showPastProjects
            )
        }
    }
}
