/*
 * Drives the home screen's next-steps card carousel. It publishes the carousel as a status state
 * flow, logs analytics when cards are shown, scrolled or tapped, and turns taps into navigation
 * events. refresh decides visibility from the login state, an app property and an A/B variant. It
 * then maps the repository's project-action stream into Loading, Success with one card per action,
 * or a no-data Fail. The lead and pro tap handlers also invalidate the tapped action, and a
 * successful invalidation calls refresh so the carousel reloads; all coroutines run in
 * delegateScope.
 */
package com.norrino.consumer.home.whatnext

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.category.icon.GetCategoryIconUseCase
import com.norrino.consumer.consumermanager.exception.CustomException
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.home.NextCard
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.projectaction.ProjectActionDTO
import com.norrino.consumer.projectaction.ProjectActionRepository
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WhatNextCardViewModelDelegate @Inject constructor(
    private val projectActionRepository: ProjectActionRepository,
    private val consumerDatabase: HAConsumerDatabase,
    private val dispatcherProvider: DispatcherProvider,
    val getCategoryIconUseCase: GetCategoryIconUseCase,
    val membershipRepository: MembershipRepository,
    val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    private val eventLogger: EventLogger,
) : ViewModelDelegate<HomeEvent>(), WhatNextCardViewModelDelegateInterface {

    /**
     * Starts as Loading until refresh writes either the mapped repository emissions or a no-data
     * Fail.
     */
    override val nextCardUiState =
        MutableStateFlow<StatusResource<AdapterItem.NextCardCarousel>>(Loading())

    private var cardsDisplayedJob: Job? = null

    override fun onCardsDisplayed() {
        // Cancelling the previous collection keeps repeated calls from stacking subscriptions,
        // which would log the same page view once per live collector for each emission.
        cardsDisplayedJob?.cancel()
        cardsDisplayedJob = membershipRepository.subscriptionFlow
            .onEach { isMember ->
                if (isMember is Success) {
                    // A Success emission is logged as a member page state and a Fail as a plain
                    // logged-in state; any other status, such as Loading, logs nothing.
                    eventLogger.onPageView(
                        "Home",
                        mapOf(
                            "nextStepsDisplayed" to true,
                            "homepageState" to "logged in member",
                        )
                    )
                } else if (isMember is Fail) {
                    eventLogger.onPageView(
                        "Home",
                        mapOf(
                            "nextStepsDisplayed" to true,
                            "homepageState" to "logged in",
                        )
                    )
                }
            }.launchIn(delegateScope)
    }

    override fun onScrolled() {
        eventLogger.itemTappedEvent(
            "Card_Scroll",
            "Home",
            mapOf("pageRegion" to "Next Steps")
        )
    }

    override fun launchAcceptLead(projectDTO: ProjectActionDTO) {
        eventLogger.itemTappedEvent(
            "Card_New Message",
            "Home",
            mapOf("pageRegion" to "Next Steps")
        )

        // The navigation event is sent before invalidation starts, so the screen moves on whatever
        // the invalidation result is.
        launchMessageDetail(projectDTO)
        invalidateProjectAction(
            srOid = projectDTO.srOid,
            projectActionId = projectDTO.projectActionId
        )
    }

    override fun launchMessageDetail(projectDTO: ProjectActionDTO) {
        sendEvent(HomeEvent.NavigateToConsMessagingActivity(projectDTO.data.spId))
    }

    override fun launchRequestQuoteFromPro(projectDTO: ProjectActionDTO) {
        eventLogger.itemTappedEvent(
            "Card_New Pro Available",
            "Home",
            mapOf("pageRegion" to "Next Steps")
        )
        // The database read runs on the io dispatcher; the navigation event and the invalidation
        // follow only after the row is fetched, in that order.
        delegateScope.launch(dispatcherProvider.io) {
            val serviceRequest = consumerDatabase.serviceRequestDao().getFromDB(
                projectDTO.userId.toLong(), projectDTO.srOid
            )
            sendEvent(
                HomeEvent.NavigateToReceivedInvitationsActivity(serviceRequest, projectDTO.srOid)
            )
            invalidateProjectAction(
                srOid = projectDTO.srOid,
                projectActionId = projectDTO.projectActionId
            )
        }
    }

    override fun launchProjectDetail(projectDTO: ProjectActionDTO) {
        eventLogger.itemTappedEvent(
            "Card_Quotes Requested",
            "Home",
            mapOf("pageRegion" to "Next Steps")
        )
        sendEvent(
            HomeEvent.NavigateToProjectDetail(
                projectDTO.srOid,
                null
            )
        )
    }

    override fun loadCategoryDrawable(taskOid: Long, drawableRes: (Int) -> Unit) {
        delegateScope.launch {
            // The callback can run more than once per call, once for each icon the use case emits,
            // and collectLatest abandons an unfinished callback when a newer value arrives.
            getCategoryIconUseCase(taskOid).collectLatest {
                drawableRes(it)
            }
        }
    }

    private fun invalidateProjectAction(
        srOid: Long,
        projectActionId: String
    ) {
        projectActionRepository.invalidateProjectAction(srOid, projectActionId)
            .onEach {
                // Only a Success reloads the carousel; loading or failed invalidation leaves the
                // current cards in place.
                if (it is Success) {
                    refresh()
                }
            }.launchIn(delegateScope)
    }

    fun refresh() {
        delegateScope.launch {
            if (shouldShowWhatNextCarousel()) {
                // Loading passes through as Loading; every other status is unwrapped with invoke,
                // and a null value is treated as an empty list.
                projectActionRepository.getProjectAction().map {
                    when (it) {
                        is Loading -> {
                            Loading<AdapterItem.NextCardCarousel>()
                        }
                        else -> {
                            val value = it()
                            val cards = (value ?: emptyList()).map { NextCard(it) }
                            // For example, a status holding three actions becomes Success with
                            // three NextCards, while null or an empty list both become a
                            // NoDataAvailable Fail.
                            if (cards.isEmpty()) {
                                Fail<AdapterItem.NextCardCarousel>(CustomException.NoDataAvailableException)
                            } else {
                                Success(AdapterItem.NextCardCarousel(cards))
                            }
                        }
                    }
                }.onEach { nextCardUiState.value = it }.launchIn(delegateScope)

            } else {
                // A hidden carousel reports the same no-data Fail as an empty list, so the UI sees
                // one state for both cases.
                nextCardUiState.value = Fail(CustomException.NoDataAvailableException)
            }
        }
    }

    override suspend fun shouldShowWhatNextCarousel(): Boolean {
        // Logged-out users short-circuit to false without requesting an A/B decision.
        return if (!authenticationRepository.isLoggedIn()) {
            false
        } else {
            // getOrNull turns a failed decision into null, which hides the carousel instead of
            // throwing.
            val variant = abTestManager.getDecisionFor(ABTests.homeNextCardCarouselComponent).getOrNull()
            // All three conditions must hold: the app property is enabled, a decision exists, and
            // its chosen condition equals 1; any other condition value hides the carousel.
            ConsumerAppPropertyExtensions.isWhatNextCarouselComponentEnabled(appPropertyManager) &&
                variant != null && (variant.chosenCondition == 1)
        }
    }
}
