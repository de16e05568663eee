package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * Handles pro CTAs on the Book Now project details screen and sends the matching navigation and
 * logging events.
 */
class BookNowProjectDetailsViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    private val requestQuoteUseCase: RequestQuoteUseCase,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val projectDetailsRepository: ProjectDetailsRepository,
    state: SavedStateHandle,
) : ViewModel(), LifecycleObserver {

    /**
     * Cold flow: each collection builds a new ProjectDetailsDeepLink from the saved state.
     */
    private val deepLinkData: Flow<ProjectDetailsDeepLink> = flow {
        emit(ProjectDetailsDeepLink(state))
    }
    val showHideLoadingIndicator: MutableStateFlow<ShowHideLoadingIndicator> =
        MutableStateFlow(ShowHideLoadingIndicator(false))

    // Templates whose notification pop-over has already been shown
    private val notificationPopOverDisplayed: MutableSet<ProjectDetailsTemplate> = mutableSetOf()

    private val project: StateFlow<MyProjectsProject?> = projectDetailsRepository.project

    private fun displayRateAndTipScreen(project: MyProjectsProject) {
        deepLinkData
            .take(1)
            .onEach { link ->
                // The overlay is shown only when every condition holds, checked in order
                when {
                    // && stops at the first false condition, so later checks are not evaluated
                    // once one fails.
                    rateAndTipCondition1() &&
                        rateAndTipCondition2(link) &&
                        rateAndTipCondition3(project) &&
                        rateAndTipCondition4(project) &&
                        rateAndTipCondition5() &&
                        rateAndTipCondition6(link) -> {
                        sendEvent(ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.Notification))
                        // Added after the overlay event is sent; because it is a set, showing it
                        // twice still leaves a single entry.
                        notificationPopOverDisplayed.add(ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2)
                    }
                }
            }
            .catch { e -> Timber.e(e) }
            .launchIn(viewModelScope)
    }

    fun proCtaClicked(proId: Long, cta: ProItemUIState.ProCTA) {
        // Precondition: proId must match a pro in the current project's displayPros; a null
        // project or no match throws.
        val pro = project.value?.displayPros?.firstOrNull { it.spId == proId }
            ?: throw RuntimeException("Pro with proId $proId not found when handling cta $cta on Project Details")
        // The request is resolved before the branch, so it is needed for every CTA, including
        // those that never use it.
        val request: ServiceRequest = requireServiceRequestFromProject()
        when (cta) {
            ProItemUIState.ProCTA.CONTACT_PRO -> {
                eventLogger.event("Project Details Redesign_Contact modal")
                eventLogger.itemTappedEvent(
                    "CTA_Contact",
                    "Project Details Redesign_Contact modal",
                    mutableMapOf(
                        "ProjectType" to project.value?.toProjectType,
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
                        "spid" to pro.spId,
                    )
                )
                showMessageOptionForPro(pro)
            }
            ProItemUIState.ProCTA.REQUEST_QUOTE_FROM_PRO -> {
                eventLogger.event("Project Details Redesign_Request a Quote")
                eventLogger.itemTappedEvent(
                    "CTA_Request a quote",
                    "Project Details Redesign",
                    mutableMapOf(
                        "ProjectType" to project.value?.toProjectType,
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
                        "spid" to pro.spId,
                    )
                )
                requestQuote(pro)
            }
            ProItemUIState.ProCTA.PRO_PROFILE -> {
                eventLogger.event("Project Details Redesign_Contact modal")
                eventLogger.itemTappedEvent(
                    "View profile",
                    "Project Details Redesign_Contact modal",
                    mutableMapOf(
                        "ProjectType" to project.value?.toProjectType,
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
                        "spid" to pro.spId,
                    )
                )
                sendEvent(ProjectDetailsEvent.NavigateToProProfile(pro.toServiceProvider(), request))
            }
            ProItemUIState.ProCTA.WRITE_REVIEW -> {
                eventLogger.event("Project Details Redesign_Leave Review")
                eventLogger.itemTappedEvent(
                    "CTA_Leave review",
                    "Project Details Redesign",
                    mutableMapOf(
                        "ProjectType" to project.value?.toProjectType,
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
                    )
                )
                // A null type and any type other than AD_BURN both take the standard review flow;
                // only AD_BURN pros read the review V2 flag.
                if (pro.matchingExperienceTypeId == null || pro.matchingExperienceTypeId != MatchingExperienceType.AD_BURN.id) {
                    sendEvent(
                        ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro(
                            pro.toServiceProvider(),
                            request
                        )
                    )
                } else {
                    // The navigation event is sent only after the flag is read, so it is dropped
                    // if viewModelScope is cancelled first.
                    viewModelScope.launch {
                        val isReviewV2Enabled = adburnV2FeatureManager.isReviewV2Enabled()
                        sendEvent(
                            ProjectDetailsEvent.NavigateToWriteReviewForAdBurn(
                                pro.toServiceProvider(),
                                request,
                                isReviewV2Enabled
                            )
                        )
                    }
                }
            }
            ProItemUIState.ProCTA.COMBINE_RESULTS -> {
                eventLogger.event("Project Details Redesign_Combine Results Pros List CTA")
                initializeCombineResultsProject()
            }
            else -> { }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun requestQuote(pro: MyProjectsPro) {
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
        // The request goes ahead only when a cached auth entity exists; when it is null nothing is
        // collected and no event is sent.
        val authEntity = authenticationRepository.cachedAuthEntityFlow.value
        if (authEntity != null) {
            val authEntityId = authEntity.entityId
            // take(1) limits this to a single project id, so transformLatest never has an earlier
            // request to cancel.
            deepLinkData
                .take(1)
                .transformLatest { projectDetailsDeepLink ->
                    emitAll(
                        requestQuoteUseCase(
                            projectDetailsDeepLink.projectId,
                            authEntityId,
                            pro.spId
                        )
                    )
                }
                .onStart {
                    // onStart runs as soon as collection begins, before requestQuoteUseCase emits
                    // anything.
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                }
                .onEach { messageResult ->
                    if (messageResult.isSuccess) {
                        refreshProject()
                    } else {
                        // Throwing here sends a failed result into the catch below, so a failed
                        // result and an exception both end in the same network-error event.
                        throw RuntimeException("error not successfull")
                    }
                }
                .catch { e ->
                    Timber.e(e, "Unable to request quote from project details")
                    sendEvent(
                        ProjectDetailsEvent.ShowNetworkError(
                            e,
                            {
                                // Retry starts a fresh collection for the same pro, setting the
                                // loading indicator again and reading the cached auth entity
                                // again.
                                requestQuote(pro)
                            }
                        )
                    )
                }
                .launchIn(viewModelScope)
        }
    }
}
