/*
 * Decides whether the home screen should show a rating-and-review prompt or carousel card for a
 * recent service request, or a rate-and-tip dialog for a booking. checkRatingReviewProject zips
 * two independent pipelines. One refreshes the consumer's projects and picks the newest project
 * inside the prompt window. The other loads service requests and, if any qualify, fetches the
 * booking pre-rate info together with its project. Each pipeline turns failures and disabled cases
 * into null, so the zip can still pair values, and results leave only as HomeEvent values, with
 * ProjectManager told which project is being shown.
 */
package com.norrino.consumer.home.ratingReview

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.isBookNowRateAndTipHomeScreenEnabled
import com.norrino.consumer.appproperty.isRatingReviewAppPromptsEnabled
import com.norrino.consumer.appproperty.isRatingReviewCarouselEnabled
import com.norrino.consumer.appproperty.promptRatingAndReviewProTypeExclude
import com.norrino.consumer.appproperty.shouldForceShowRatingReviewPrompt
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyPreRateInfoDTO
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.MyProjectsRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.zip

import timber.log.Timber

/**
 * Holds no mutable state of its own; every input comes from injected repositories, app properties
 * or the cached consumer.
 */
class RatingReviewViewModelDelegate @Inject constructor(
    private val consumerManager: ConsumerManager,
    internal val appPropertyManager: AppPropertyManager,
    private val haConsumerDatabase: HAConsumerDatabase,
    private val payProRepository: PayProRepository,
    private val myProjectsRepository: MyProjectsRepository,
    internal val myProjectsRepositoryV3: com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val projectManager: ProjectManager,
    internal val rateAndTipTracker: RateAndTipTracker
) : ViewModelDelegate<HomeEvent>(), RatingReviewViewModelDelegateInterface {


    override fun checkRatingReviewProject() {
        // zip pairs the n-th value of each flow, so nothing is sent until both sides have emitted,
        // and collection stops when either side completes. Because flowOn sits after zip and
        // catch, this block also runs on the io dispatcher.
        maybeLoadReviewCarousel().zip(checkSRsForHandyPreRateInfo()) { sr, handyPreRateInfoWithProject ->
            handyPreRateInfoWithProject?.let { showHandyRating(it) }
            sr?.let {
                sendEvent(HomeEvent.AddRatingAndReviewToCarousel(it.proj, it.spId))
                // The handy dialog takes precedence: the review prompt is raised only when no
                // pre-rate pair arrived in the same pairing, though the carousel card is still
                // added.
                if (!it.isPromptShown && handyPreRateInfoWithProject == null) {
                    projectManager.onProject(it.proj)
                    sendEvent(HomeEvent.ShowRatingAndReviewsPrompt(it.proj.srOid, it.spId))
                }
            }
        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.io).launchIn(delegateScope)
    }

    private fun maybeLoadReviewCarousel(): Flow<RatingReviewSr?> {
        // Both the entity id and the username are needed to refresh projects; if either is
        // missing, this side emits a single null.
        val id = consumerManager.cachedConsumer?.entityId
        val userName = consumerManager.cachedConsumer?.username

        return if (id != null && userName != null) {
            myProjectsRepository.refreshMyProjects(id, userName)
                .filterNot { it is Loading }
                .transformLatest { projectResp ->
                    if (projectResp is Success
                        && (appPropertyManager.isRatingReviewAppPromptsEnabled
                                || appPropertyManager.isRatingReviewCarouselEnabled)
                    ) {
                        // transformLatest cancels the review lookup started for an earlier project
                        // response as soon as a newer response arrives.
                        emitAll(checkForReviews(projectResp()))
                    } else {
                        emit(null)
                    }
                }.catch {
                    // Errors become a null value so the zip downstream still receives an element
                    // from this side.
                    Timber.e(it)
                    emit(null)
                }
        } else {
            flowOf(null)
        }
    }

    internal fun checkForReviews(projList: List<MyProjectsProject>): Flow<RatingReviewSr?> {
        val project = getLatestRatingReviewSr(projList)
        return if (project != null) {
            // Read synchronously from the local database; a missing row counts as not yet shown.
            val isPromptShown = haConsumerDatabase.srInAppPromptsDao()
                .get(project.srOid)?.isPromptShown ?: false
            payProRepository.getPaymentRequestForSrFlow(project.srOid).transformLatest { prList ->
                val providerId = prList.firstOrNull()?.provider?.entityId
                // spId is set only when there is exactly one payment request and its provider
                // matches one of the project's pro results. For example, a single request from
                // provider 7 plus a pro result whose spId is 7 gives 7, while two requests give
                // null.
                val spId = project.proResults?.firstOrNull { it.spId == providerId }
                    ?.takeIf { prList.size == 1 }
                    ?.let { prList.firstOrNull()?.provider?.entityId }
                // Emits again each time the payment-request flow emits, with isPromptShown fixed
                // at the value read above.
                emit(RatingReviewSr(project, spId, isPromptShown))
            }
        } else {
            flowOf(null)
        }
    }

    private fun getLatestRatingReviewSr(projects: List<MyProjectsProject>): MyProjectsProject? {
        val promptRatingAndReviewExclusion =
            appPropertyManager.promptRatingAndReviewProTypeExclude

        // Applies two filters and then takes a maximum. First comes the time window. Then a
        // project is kept only if it has pro results but none that is both reviewed and outside
        // the excluded types, matched on matchingExperienceTypeId as a string. The newest survivor
        // by createdDateTime wins, and no survivor gives null.
        return projects.filter { project ->
            val date = if (appPropertyManager.shouldForceShowRatingReviewPrompt) {
                project.createdDateTime.plusMinutes(1L)
            } else {
                project.createdDateTime.plusDays(PROMPTS_SHOW_AFTER_DAYS)
            }
            // Keeps projects strictly between the opening time and creation plus 29 days. Without
            // forcing, a project created on the 1st qualifies after the 15th and before the 30th,
            // at the same clock time.
            ZonedDateTime.now()
                .isAfter(date) && ZonedDateTime.now()
                .isBefore(project.createdDateTime.plusDays(PROMPTS_SHOW_BEFORE_DAYS))
        }.filter { proj ->
            proj.proResults?.isNotEmpty() == true &&
                    proj.proResults?.filter { proRes ->
                        proRes.isReviewed == true &&
                                !(proRes.matchingExperienceTypeId.toString()
                                    .let { id -> promptRatingAndReviewExclusion.contains(id) })
                    }.isNullOrEmpty()
        }.maxWithOrNull(compareBy(MyProjectsProject::createdDateTime))
    }

    private fun checkSRsForHandyPreRateInfo(): Flow<Pair<HandyPreRateInfoDTO, MyProjectsProject>?> {
        // Logged-out users get a single null without any server request.
        return if (authenticationRepository.isLoggedIn()) {
            serviceRequestResultsManager.getServiceRequestsFromServerFlow(true)
                .filterNot { it is Loading }
                .transformLatest { v2Response ->
                    val hasHandySR = v2Response is Success && v2Response().serviceRequests.any {
                        // A service request qualifies if it is marked as a handy request or has
                        // the CR match type.
                        it.isHandyRequest || it.matchTypeId == SupportedMatchTypes.CR.matchTypeId
                    }
                    // A non-Success response also takes the null branch.
                    emitAll(if (hasHandySR) getHandyPreRateInfo() else flowOf(null))
                }
                .catch {
                    Timber.e(it)
                    emit(null)
                }
        } else {
            flowOf(null)
        }
    }

    internal fun getHandyPreRateInfo(): Flow<Pair<HandyPreRateInfoDTO, MyProjectsProject>?> {
        // With the feature flag off, or with no cached consumer, this returns a single null.
        if (!appPropertyManager.isBookNowRateAndTipHomeScreenEnabled) return flowOf(null)

        val consumer = consumerManager.cachedConsumer ?: return flowOf(null)

        return handyBookingsRepository.getPreRateInfoFlow()
            .onEach {
                rateAndTipTracker.onPreRateSuccess(it)
            }
            .catch<HandyPreRateInfoDTO?> {
                rateAndTipTracker.onPreRateFailure()
                emit(null)
            }
            .transformLatest { dto ->
                if (dto == null || hasHandyRatingBeenShown(dto.booking.externalId)) {
                    emit(null)
                } else {
                    // Look up the project of this booking before showing the rating dialog
                    myProjectsRepositoryV3.fetchProjectWithExternalIdAsFlow(
                        consumer.entityId,
                        dto.booking.externalId,
                        true,
                        dto.booking.externalId
                    )
                        .filterNotNull()
                        .onEach {
                            rateAndTipTracker.onProjectsV2Success(it)
                        }
                        .catch {
                            rateAndTipTracker.onProjectsV2Failure(dto)
                            // A failed project fetch emits null into the outer flow, so this side
                            // still produces a value for the zip.
                            this@transformLatest.emit(null)
                        }
                        .map { project ->
                            Pair(dto, project)
                        }
                        .also { emitAll(it) }
                }
            }
    }

    internal fun hasHandyRatingBeenShown(externalBookingId: String): Boolean {
        // Only the presence of the key in the HandyRating preferences file counts; the stored
        // value is ignored.
        return appPropertyManager.context
            .getSharedPreferences("HandyRating", Context.MODE_PRIVATE)
            .contains(externalBookingId)
    }

    private fun showHandyRating(preRatePair: Pair<HandyPreRateInfoDTO, MyProjectsProject>) {
        val (preRateInfo, project) = preRatePair
        // Without a service provider id on the project's booking, nothing is shown and
        // ProjectManager is not updated.
        if (project.booking?.serviceProvider?.id != null) {
            projectManager.onProject(project)
            // The pro id and name come from the first provider on the booking, so the providers
            // list must be non-empty or first() throws.
            sendEvent(
                HomeEvent.ShowRatingHandyDialog(
                    externalBookingId = preRateInfo.booking.externalId,
                    externalProId = preRateInfo.booking.providers.first().provider.externalId,
                    taskName = preRateInfo.booking.service.name,
                    proName = preRateInfo.booking.providers.first().provider.name
                )
            )
        }
    }

    companion object {
        /**
         * Together these constants set the prompt window from 14 to 29 days after project
         * creation.
         */
        private const val PROMPTS_SHOW_AFTER_DAYS = 14L
        private const val PROMPTS_SHOW_BEFORE_DAYS = 29L
    }
}
