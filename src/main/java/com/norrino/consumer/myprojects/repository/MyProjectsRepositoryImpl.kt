/*
 * Builds the user's my-projects list by showing cached projects from MyProjectsDao first, then
 * refreshing them, and attaching a review and a payment status to each project from the payment
 * and review repositories. Public refresh and paging calls each zip four flows: the project flow,
 * payment requests, my reviews and ad-burn reviews. The project flow's state (Loading, Success or
 * Fail) decides the state of the result. The counter and offset properties, the internal DAO and
 * the internal helpers are reachable from the rest of the module, and the refresh and fetch
 * helpers are given this instance.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.myprojects.data.MyProjectsDao
import com.norrino.consumer.myprojects.data.MyProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsPro as toMyProjectsProWith
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity as toStoredPro
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProject
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService
import com.norrino.consumer.webservice.myprojects.model.MatchedProDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO
import com.norrino.consumer.webservice.myprojects.model.MyProjectsSetStatusRequest
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import com.norrino.library.session.SessionManager
import com.norrino.notificationcenter.NotificationCenterRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyProjectsRepositoryImpl @Inject constructor(
    private val myProjectsWebService: MyProjectsWebService,
    private val payProRepository: PayProRepository,
    private val myReviewsRepository: MyReviewsRepository,
    private val adBurnReviewsRepository: AdBurnWriteReviewRepository,
    private val ratingAndReviewManager: RatingAndReviewManager,
    internal val myProjectsDao: MyProjectsDao,
    private val notificationCenterRepository: NotificationCenterRepository
) : MyProjectsRepository {
    companion object {
        /**
         * Fixed page size that getProjectsV3 sends on every request.
         */
        const val INIT_LIMIT = 6
    }

    /**
     * All six start at zero, and no method of this class assigns them, so their values depend on
     * whatever code updates them through the interface or through the instance passed to the
     * helpers.
     */
    override var currentProjectsCount: Int = 0
    override var currentProjectsOffset: Int = 0
    override var pastProjectsCount: Int = 0
    override var pastProjectsOffset: Int = 0
    override var totalCurrentProjects: Int = 0
    override var totalPastProjects: Int = 0

    /**
     * Missing payment or review data counts as empty, so projects still come through while those
     * sources load. A Fail from the project flow discards whatever the other three flows hold.
     */
    override fun refreshMyProjects(entityId: Long, email: String): Flow<StatusResource<List<MyProjectsProject>>> {
        return flowZip(
            payProRepository.refreshAllPaymentRequests(),
            refreshMyProjects(entityId),
            myReviewsRepository.refreshMyReviews(),
            adBurnReviewsRepository.refreshMyAdburnReviews(email)
        ) { paymentRequests, projectsResponse, myReviews, adBurnMyReviews ->
            when (projectsResponse) {
                is Loading -> {
                    // takeIf turns an empty enriched list into null. For example, an empty cache
                    // yields Loading with no data rather than Loading with an empty list, which
                    // matches the bare Loading() that the private refresh emits.
                    Loading(
                        enrichMyProjects(
                            projectsResponse() ?: emptyList(),
                            paymentRequests() ?: emptyList(),
                            adBurnMyReviews() ?: emptyList(),
                            myReviews() ?: emptyList()
                        ).takeIf(List<*>::isNotEmpty)
                    )
                }
                is Success -> Success(
                    enrichMyProjects(
                        projectsResponse(),
                        paymentRequests() ?: emptyList(),
                        adBurnMyReviews() ?: emptyList(),
                        myReviews() ?: emptyList()
                    )
                )
                is Fail -> Fail(projectsResponse.error)
            }
        }
    }

    /**
     * The result has the same size and order as projects. Only review and paymentStatus change,
     * and both are overwritten even when the project already had values.
     */
    private fun enrichMyProjects(
        projects: List<MyProjectsProject>,
        paymentRequests: List<PaymentStatus> = emptyList(),
        adBurnMyReviews: List<AdBurnProMyReviewResponse.MyReviewResponse> = emptyList(),
        myReviews: List<MyReviewsResponse> = emptyList()
    ): List<MyProjectsProject> {
        // Both lookups are built once per call and then invoked once per project, so the review
        // and payment lists are not rebuilt for each project.
        val insightsReviewFor = EnrichMyProjectsFindReview(myReviews, adBurnMyReviews)
        val paymentStatusFor = EnrichMyProjectsPaymentStatus(paymentRequests)

        return projects.map {
            it.copy(
                review = insightsReviewFor(it),
                paymentStatus = paymentStatusFor(it)
            )
        }
    }

    /**
     * The flow is cache-first: the database snapshot is emitted before any refresh work starts.
     * The catch below receives any exception thrown upstream, including ones from the DAO reads,
     * and hands it to the error handler together with this collector.
     */
    private fun refreshMyProjects(entityId: Long): Flow<StatusResource<List<MyProjectsProject>>> =
        flow {
            // fetch all Projects for the user from the database
            val projects = myProjectsDao.getAllProjectsForUser(entityId)

            // if not empty,
            // get all related Pros from the database
            val pros = if (projects.isNotEmpty())
                // When nothing is cached, the DAO is not asked for pros at all.
                myProjectsDao.getAllProsForProject(projects.map { it.srOid })
            else
                emptyList()

            // For example, project 10 with pro A (isAl false) and pro B (isAl true) becomes a
            // project whose regular pros are [A] and whose AL pros are [B].
            val domainProjects = fromDbToDomainEntity(projects, pros)
            // emit the data
            // if the data is not empty, emit Loading with it, otherwise emit Loading empty
            emit(if (domainProjects.isNotEmpty()) Loading(domainProjects) else Loading())

            // coroutineScope does not return until every coroutine started in the passed scope has
            // finished, so the flow stays open while refresh work runs. A failure in that work is
            // rethrown into the catch below.
            coroutineScope { MyProjectsRefreshBlock(this@MyProjectsRepositoryImpl, this@flow, entityId)(this) }
        }.catch { MyProjectsRefreshErrorHandler()(this, it) }

    /**
     * Paging counterpart of refreshMyProjects. It uses the fetch calls of each repository and
     * takes a status and an offset, but combines and enriches the results in the same way.
     */
    override fun fetchMoreProjects(
        entityId: Long,
        email: String,
        status: MyProjectsStatusFilter,
        offset: Int
    ): Flow<StatusResource<List<MyProjectsProject>>> {
        return flowZip(
            payProRepository.fetchAllPaymentRequests(),
            fetchMoreProjects(entityId, status, offset),
            myReviewsRepository.fetchMyReviews(),
            adBurnReviewsRepository.fetchMyAdburnReviews(email)
        ) { paymentRequests, projectsResponse, myReviews, adBurnMyReviews ->
            when (projectsResponse) {
                is Loading -> {
                    Loading(
                        enrichMyProjects(
                            projectsResponse() ?: emptyList(),
                            paymentRequests() ?: emptyList(),
                            adBurnMyReviews() ?: emptyList(),
                            myReviews() ?: emptyList()
                        ).takeIf(List<*>::isNotEmpty)
                    )
                }
                is Success -> Success(
                    enrichMyProjects(
                        projectsResponse(),
                        paymentRequests() ?: emptyList(),
                        adBurnMyReviews() ?: emptyList(),
                        myReviews() ?: emptyList()
                    )
                )
                is Fail -> Fail(projectsResponse.error)
            }
        }

    }

    /**
     * Unlike the refresh, this emits nothing from the database first. The collector does all the
     * emitting, and its exceptions go to FetchMoreProjectsErrorHandler.
     */
    private fun fetchMoreProjects(
        entityId: Long,
        status: MyProjectsStatusFilter,
        offset: Int
    ): Flow<StatusResource<List<MyProjectsProject>>> =
        flow { FetchMoreProjectsCollector(status, this@MyProjectsRepositoryImpl, entityId, offset)(this) }
            .catch { FetchMoreProjectsErrorHandler()(this, it) }

    /**
     * srOid is sent both as the call argument and inside the request body. The session id is read
     * from SessionManager when the call runs, not when the repository is built.
     */
    override suspend fun closeProject(srOid: Long): Result<Unit> = runApiCall {
        myProjectsWebService.setProjectStatus(
            srOid,
            MyProjectsSetStatusRequest(
                srOid,
                "",
                "",
                2,
                90675748L,
                7,
                SessionManager.getInstance().sessionId
            )
        ).await()
    }

    /**
     * Always requests INIT_LIMIT (6) items, whereas getProjectsV3asFlow lets the caller choose the
     * limit.
     */
    internal suspend fun getProjectsV3(
        entityId: Long,
        status: MyProjectsStatusFilter,
        offsetInt: Int
    ): Result<MyProjectListDTO> = runApiCall {
        myProjectsWebService.getProjectsV3(
            entityId,
            INIT_LIMIT,
            offsetInt,
            status
        ).await()
    }

    /**
     * The status may be null here, and the web service takes the limit before the offset, the
     * reverse of this method's parameter order.
     */
    override fun getProjectsV3asFlow(
        entityId: Long,
        status: MyProjectsStatusFilter?,
        offsetInt: Int,
        limit: Int,
        fetchPros: Boolean
    ): Flow<MyProjectListDTO> = myProjectsWebService.getProjectsV3Flow(
        entityId,
        limit,
        offsetInt,
        status,
        fetchPros
    )

    /**
     * Each project keeps only the pros whose srOid matches its own, and pros whose srOid matches
     * no project are dropped. If two projects share an srOid, associateWith keeps a single key, so
     * both get the same pro lists.
     */
    internal fun fromDbToDomainEntity(
        projects: List<MyProjectsProjectDbEntity>,
        pros: List<MyProjectsProDbEntity>
    ): List<MyProjectsProject> {
        // pros of each project, split by their isAl flag
        val proMap =
            projects.map { it.srOid }
                .associateWith { srOid ->
                    pros
                        .filter { it.srOid == srOid }
                        .filterNot { it.isAl }
                        .map(MyProjectsProDbEntity::toMyProjectsPro)
                }
        // This uses the opposite filter to proMap, so every matched pro lands in exactly one of
        // the two maps.
        val alProMap =
            projects.map { it.srOid }
                .associateWith { srOid ->
                    pros
                        .filter { it.srOid == srOid }
                        .filter { it.isAl }
                        .map(MyProjectsProDbEntity::toMyProjectsPro)
                }
        return projects.map {
            // Both maps are keyed by every project's srOid, so the emptyList fallbacks never
            // apply. They only satisfy the nullable map lookup.
            it.toMyProjectsProject(
                null,
                null,
                proMap[it.srOid] ?: emptyList(),
                alProMap[it.srOid] ?: emptyList(),
                null,
                emptyList()
            )
        }
    }
}

/**
 * A pro of a fetched project as the my-projects table stores it: isAdBurn is kept as its AL flag,
 * with the quote-requested flag and booking id the caller gives.
 */
fun MatchedProDto.toMyProjectsProDbEntity(
    srOid: Long,
    isAdBurn: Boolean,
    quoteRequested: Boolean,
    bookingId: String
): MyProjectsProDbEntity = toStoredPro(srOid, isAdBurn, bookingId, quoteRequested)

/** A stored pro without its instant-booking appointments. */
fun MyProjectsProDbEntity.toMyProjectsPro(): MyProjectsPro = toMyProjectsProWith(emptyList())
