/*
 * Drives the marketplace project-details screen. The screen state is derived from the supertype's
 * projectFlow, and taps become logged events and ProjectDetailsEvent navigation sent through
 * sendEvent. The init block combines five inputs: project status, an A/B decision flow, the
 * messaging-eligibility map, per-pro eligibility streams and unread message notifications.
 * Whenever any of them emits, it recomputes all seven section states with the update* functions
 * and writes each into its MutableStateFlow. components merges those seven flows into the adapter
 * list, keeping only sections that are visible or loading. Server actions (closing a project,
 * creating a lead, posting an invoice) run in viewModelScope and report back through sendEvent.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.projectdetails.ui.ActionButtonsState
import com.norrino.consumer.projectdetails.ui.AsyncState
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsViewModel
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent
import com.norrino.consumer.projectdetails.ui.components.details.DetailsUiState
import com.norrino.consumer.projectdetails.ui.components.details.QuestionAnswer
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryUiState
import com.norrino.consumer.projectdetails.ui.components.footer.FooterUiState
import com.norrino.consumer.projectdetails.ui.components.header.HeaderUiState
import com.norrino.consumer.projectdetails.ui.components.nopros.NoProsUiState
import com.norrino.consumer.projectdetails.ui.components.proslist.InfoMessage
import com.norrino.consumer.projectdetails.ui.components.proslist.ProInfoState
import com.norrino.consumer.projectdetails.ui.components.proslist.ProItem
import com.norrino.consumer.projectdetails.ui.components.proslist.ProItemCtaState
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListUiState
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectUiState
import com.norrino.consumer.projectsredesign.extension.getToAddressLine
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.utility.toDeviceZonedDateTimeOrNull
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import com.norrino.notificationcenter.model.UnreadMessageNotification
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies are injected. Those the base class also needs are forwarded to
 * BaseProjectDetailsViewModel, and projectFlow, project, sendEvent, loadProject and navigateBack
 * used below come from the supertypes.
 */
class MarketplaceProjectDetailsViewModel @Inject constructor(
    private val projectsRepository: MyProjectsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val resourceProvider: ResourceProvider,
    internal val combinedMatchRespository: CombinedMatchRepository,
    internal val handyBookingsRepository: HandyBookingsRepository,
    private val newProjectManager: NewProjectManager,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val dispatcherProvider: DispatcherProvider,
    private val abTestManager: ABTestManager,
    internal val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    private val notificationsCenterRepository: NotificationCenterRepository,
    savedStateHandle: SavedStateHandle
) : BaseProjectDetailsViewModel(
    projectsRepository = projectsRepository,
    authenticationRepository = authenticationRepository,
    consumerManager = consumerManager,
    appPropertyManager = appPropertyManager,
    eventLogger = eventLogger,
    savedStateHandle = savedStateHandle,
),
    MarketplaceProjectDetailsViewModelInterface {

    var i: Int = 0

    /**
     * The start time is a UTC timestamp: the trailing 'Z' is matched as a literal and the time is
     * read in UTC, then shown in the device's time zone.
     */
    private val proIbAppointmentStartTimeDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    /**
     * Both formatters use the default locale. customDateFormat gives abbreviated weekday,
     * abbreviated month and day of month with no year. timeFormat gives a 12-hour clock with no
     * leading zero and an AM/PM marker.
     */
    private val customDateFormat = DateTimeFormatter.ofPattern("EEE, MMM d")
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    /**
     * Holds the reason text picked in the delete bottom sheet and is written from outside.
     * logDeleteProjectUserSelection compares it to localized strings, so the empty start value
     * maps to the "another reason" event.
     */
    override val deleteProjectBottomSheetUserSelection = MutableStateFlow("")
    /**
     * The research button is visible only when the project has loaded and is current; Loading and
     * NoCache fall back to the default ActionButtonsState. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector leaves, so a quick resubscribe does
     * not restart it.
     */
    override val actionButtonsState: StateFlow<ActionButtonsState> = projectFlow
        .map { status ->
            when (status) {
                is AsyncState.Success -> {
                    ActionButtonsState(
                        isResearchButtonVisible = status.data.isCurrentProject
                    )
                }

                else -> {
                    ActionButtonsState()
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ActionButtonsState()
        )

    /**
     * Shares projectFlow mapped through toHeaderUiState with the same five-second keep-alive,
     * starting from an empty HeaderUiState.
     */
    override val headerUiState = projectFlow.map(::toHeaderUiState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        HeaderUiState()
    )

    /**
     * Per-pro messaging eligibility written by isProEligibleForMessaging. It is also an input of
     * the init combine, so every write triggers a full recomputation of all sections.
     */
    internal val proMessagingEligibleMapFlow = MutableStateFlow<Map<MyProjectsPro, Boolean>>(mapOf())

    /**
     * The title and subtitle are set only here. updateAvailableProsListUiState copies from the
     * current value and changes only isLoading, isVisible and pros, so these texts persist.
     */
    private val initialAvailableProsListUiState = ProsListUiState(
        title = resourceProvider.getString(R.string.project_details_available_pros_title),
        subtitle = resourceProvider.getString(R.string.project_details_available_pros_subtitle),
    )

    /**
     * Each section flow keeps its last computed state. The update functions start from the current
     * value with copy, so fields they never touch, such as expanded in DetailsUiState, survive
     * every recomputation.
     */
    internal val detailsUiState = MutableStateFlow(DetailsUiState())
    internal val footerUiState = MutableStateFlow(FooterUiState())
    internal val serviceDirectUiState = MutableStateFlow(ServiceDirectUiState())
    internal val directoryUiState = MutableStateFlow(DirectoryUiState())
    internal val connectedProsListUiState = MutableStateFlow(ProsListUiState())
    internal val availableProsListUiState = MutableStateFlow(initialAvailableProsListUiState)
    internal val noProsUiState = MutableStateFlow(NoProsUiState())
    /**
     * Fixed display order: no pros, connected, available, service direct, directory, then details
     * and footer. Flows are read back by index in the lambda, so this list and the indices must
     * stay in the same order. Eagerly starts collection when the view model is created.
     */
    override val components: StateFlow<List<ProjectDetailsAdapterComponent>> = combine(
        listOf<Flow<ProjectDetailsAdapterComponent>>(
            noProsUiState,
            connectedProsListUiState,
            availableProsListUiState,
            serviceDirectUiState,
            directoryUiState,
            detailsUiState,
            footerUiState
        )
    ) { states ->
        val noProsUiState = states[0] as NoProsUiState
        val connectedProsListUiState = states[1] as ProsListUiState
        val availableProsListUiState = states[2] as ProsListUiState
        val serviceDirectUiState = states[3] as ServiceDirectUiState
        val directoryUiState = states[4] as DirectoryUiState
        // Details and footer need no cast because they are added unconditionally and are only used
        // as ProjectDetailsAdapterComponent.
        val detailsUiState = states[5]
        val footerUiState = states[6]
        val components = mutableListOf<ProjectDetailsAdapterComponent>()
        // A section is included while loading even when not visible, so it can show a loading
        // state. For example, during Loading the no-pros state has isVisible false and isLoading
        // true, and it is still added.
        if (noProsUiState.isVisible || noProsUiState.isLoading) {
            components.add(noProsUiState)
        }
        if (connectedProsListUiState.isVisible || connectedProsListUiState.isLoading) {
            components.add(connectedProsListUiState)
        }
        if (availableProsListUiState.isVisible || availableProsListUiState.isLoading) {
            components.add(availableProsListUiState)
        }
        if (serviceDirectUiState.isVisible || serviceDirectUiState.isLoading) {
            components.add(serviceDirectUiState)
        }
        if (directoryUiState.isVisible || directoryUiState.isLoading) {
            components.add(directoryUiState)
        }
        // Details and footer are appended after the optional sections whatever their flags.
        components.apply {
            add(detailsUiState)
            add(footerUiState)
        }
        components
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Standard combine waits until every input has emitted once, so nothing is recomputed
        // until the unread-notification flow and the eligibility stage have both produced a value.
        // After that, any single emission reruns the whole lambda.
        combine(
            listOf<Flow<Any?>>(
                projectFlow,
                abTestManager.getDecisionFlowFor(ABTests.combinedResultsTest),
                proMessagingEligibleMapFlow,
                projectFlow.flatMapLatest { status ->
                    val mayBeProject = (status as? AsyncState.Success<MyProjectsProject>)?.data
                    // Per-pro eligibility is fetched only for a loaded current project, covering
                    // proResults followed by availablePros. getIfProIsBlackList returns null
                    // without a cached auth entity, and mapNotNull then drops that pro.
                    // flatMapLatest cancels these subscriptions when a new project status arrives.
                    val blacklistFlowsForAllPro = if (mayBeProject != null && mayBeProject.isCurrentProject) {
                        getDisplayPros(mayBeProject).mapNotNull { pro ->
                            getIfProIsBlackList(pro)?.map<EligibilityResponse, Pair<MyProjectsPro, Boolean>?> { response -> pro to (response.eligibilityMap[pro.spId.toString()]?.eligible == true) }
                                ?.onStart { emit(null) }
                        }
                    } else {
                        emptyList()
                    }
                    // Combining an empty list of flows emits nothing, which would stall the outer
                    // combine forever. A single empty list is emitted instead.
                    if (blacklistFlowsForAllPro.isEmpty()) {
                        flowOf(emptyList<Pair<MyProjectsPro, Boolean>>())
                    } else {
                        // Each pro's flow starts with a null placeholder, so this stage emits at
                        // once and then lists only the pros whose eligibility has a Success.
                        // Non-Success responses are filtered out in getIfProIsBlackList.
                        combine(blacklistFlowsForAllPro) { array ->
                            array.filterNotNull()
                        }
                    }
                },
                notificationsCenterRepository.unreadMessageNotifications
            )
        ) { values ->
            val project = values[0] as AsyncState<MyProjectsProject>
            // Values are read by their position in the input list above. Index 1 is not read here;
            // an emission from it only reruns the recomputation.
            val messageEligibilityMap = values[2] as Map<MyProjectsPro, Boolean>
            val messagingEligibleList = values[3] as List<Pair<MyProjectsPro, Boolean>>
            val unreadEntityNotficationList = values[4] as List<UnreadMessageNotification>

            // Entries from the per-pro streams override those already stored in
            // proMessagingEligibleMapFlow. For example, if the stored map has a pro as true (the
            // optimistic default) and its stream reports false, the merged map holds false.
            val blacklistMap: MutableMap<MyProjectsPro, Boolean> = messageEligibilityMap.toMutableMap()
            messagingEligibleList.forEach { (pro, isEligible) ->
                blacklistMap[pro] = isEligible
            }

            // All new states are computed from the current values before any is written. This way
            // each section is derived from its own previous state and the same project status.
            val updatedDetails = updateDetailsUiState(
                state = detailsUiState.value,
                projStatus = project
            )
            val updatedFooter = updateFooterUiState(
                state = footerUiState.value,
                projStatus = project
            )
            val updatedDirectory = when (project) {
                is AsyncState.Loading,
                is AsyncState.NoCache -> directoryUiState.value.copy(isLoading = true)

                is AsyncState.Success -> directoryUiState.value.copy(
                    isLoading = false,
                    isVisible = project.data.isCurrentProject
                )
            }
            val updatedConnectedPros = updateConnectedProsListUiState(
                state = connectedProsListUiState.value,
                projStatus = project,
                messagingEligibilityMap = blacklistMap,
                unreadMessageNotifications = unreadEntityNotficationList
            )
            val updatedAvailablePros = updateAvailableProsListUiState(
                state = availableProsListUiState.value,
                projStatus = project,
                unreadMessageNotifications = unreadEntityNotficationList
            )
            val updatedNoPros = updateNoProsUiState(
                state = noProsUiState.value,
                status = project,
                unreadMessageNotifications = unreadEntityNotficationList
            )
            // Each update emits separately, so components may briefly combine some new sections
            // with old ones before the last write lands.
            detailsUiState.update { updatedDetails }
            footerUiState.update { updatedFooter }
            directoryUiState.update { updatedDirectory }
            connectedProsListUiState.update { updatedConnectedPros }
            availableProsListUiState.update { updatedAvailablePros }
            noProsUiState.update { updatedNoPros }

            val serviceDirectEnabled = ConsumerAppPropertyExtensions.isServiceDirectEnabled(appPropertyManager)
            // An empty username is used when no consumer is cached.
            val username = consumerManager.cachedConsumer?.username.orEmpty()
            // The composite rating is requested only for a Success status. Otherwise it stays
            // null, which updateServiceDirectUiState treats as no rating.
            val handyCompositeRating = (project as? AsyncState.Success<MyProjectsProject>)?.let {
                combinedMatchRespository.getHandyCombinedMatchCompositeRating(
                    it.data.toServiceRequest(username),
                    username
                )
            }

            val updatedServiceDirectUiState = updateServiceDirectUiState(
                state = serviceDirectUiState.value,
                projectStatus = project,
                shouldShow = serviceDirectEnabled,
                handyRatingStatus = handyCompositeRating
            )
            serviceDirectUiState.update { updatedServiceDirectUiState }
        }.launchIn(viewModelScope)
    }

    // Both non-success states show the loading indicator and leave the header texts at their
    // defaults.
    private fun toHeaderUiState(state: AsyncState<MyProjectsProject>): HeaderUiState = when (state) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> HeaderUiState(loading = true)
        is AsyncState.Success -> HeaderUiState(
            loading = false,
            projectTitle = state.data.taskDescription,
            projectIdText = state.data.srOid.toString(),
            serviceLocationText = state.data.getToAddressLine()
        )
    }

    /**
     * Does nothing when no project is loaded. initializeNewProject runs first so the new project
     * starts fresh, then only postal code, task name and task id are copied from this project
     * before navigating.
     */
    override fun toolbarBookAgainTapped() {
        project?.let { myProjectsProject ->
            eventLogger.event("Project Details Redesign_Book Again CTA")
            newProjectManager.initializeNewProject()
            newProjectManager.project.apply {
                postalCode = myProjectsProject.zip
                taskName = myProjectsProject.taskDescription
                taskID = myProjectsProject.taskOid
            }
            sendEvent(ProjectDetailsEvent.NavigateToNewProject)
        }
    }

    /**
     * Only opens the confirmation overlay. The server call happens after confirmation, in
     * markAsDoneConfirmedTapped.
     */
    override fun toolbarMarkAsDoneTapped() {
        project?.also {
            eventLogger.event("Project Details Redesign_Mark as done")
            sendEvent(ProjectDetailsEvent.ShowMarkAsDoneConfirmationOverlay)
        }
    }

    // region CTA Events

    override fun headerBackButtonTapped() {
        navigateBack()
    }

    /**
     * Post the update to the server and if successful, show the write a review CTA.
     */
    override fun markAsDoneConfirmedTapped() {
        eventLogger.itemTappedEvent("CTA_Mark as done", "Project Details Redesign_Manage Project")
        markAsDone()
    }

    override fun toolbarManageProjectTapped() {
        eventLogger.itemTappedEvent("CTA_Manage Project", "Project Details Redesign")
        sendEvent(ProjectDetailsEvent.ShowManageProjectBottomSheet)
    }

    override fun showGetHelp(mainBottomSheet: ListBottomSheetDialog) {
        eventLogger.itemTappedEvent("CTA_Get help", "Project Details Redesign_Manage Project")
        sendEvent(ProjectDetailsEvent.ShowGetHelpBottomSheet(mainBottomSheet))
    }

    /**
     * Closes the project on the server and dismisses the overlay once the call returns, whatever
     * the result. Success with a cached username on an unreviewed project removes the local rows
     * and opens the which-pro-did-you-hire review. Failure shows a network error whose retry runs
     * markAsDone again. Any other success ends after the dismissal.
     */
    private fun markAsDone() {
        project?.also { myProjectsProject ->
            viewModelScope.launch {
                val markProjectCompletion = projectsRepository.closeProject(myProjectsProject.srOid)
                sendEvent(ProjectDetailsEvent.DismissConfirmMarkAsDoneOverlay)

                val username = consumerManager.cachedConsumer?.username
                // The local pros and project rows for this srOid are removed before navigating.
                // The screen then continues into the review flow, passing true with the service
                // request.
                if (markProjectCompletion.isSuccess && username != null && !myProjectsProject.isReviewed) {
                    // Delete the project from local DB and ask consumer who they hired
                    projectsRepository.removeProsBySrOid(listOf(myProjectsProject.srOid))
                    projectsRepository.removeMpBySrOid(listOf(myProjectsProject.srOid))

                    sendEvent(
                        ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire(
                            myProjectsProject.toServiceRequest(username), true
                        )
                    )
                    return@launch
                }

                if (markProjectCompletion.isFailure) {
                    // Falls back to UnknownError when the result carries no throwable.
                    val error = markProjectCompletion.exceptionOrNull() ?: UnknownError()
                    sendEvent(
                        ProjectDetailsEvent.ShowNetworkError(
                            error,
                            { markAsDone() },
                            R.string.mark_project_completed_network_error
                        )
                    )
                    return@launch
                }
            }
        }
    }

    override fun confirmMarkAsDoneDismissed() {
        sendEvent(ProjectDetailsEvent.DismissConfirmMarkAsDoneOverlay)
    }

    /**
     * Opens the delete/close project reasons bottom sheet.
     */
    override fun confirmCloseProjectTapped(bottomSheet: ListBottomSheetDialog) {
        eventLogger.itemTappedEvent("CTA_Cancel", "Project Details Redesign_Manage Project")
        sendEvent(ProjectDetailsEvent.ShowDeleteProjectBottomSheet(bottomSheet))
    }

    /**
     * Logs the selected delete reason, closes the project on the server and shows the result as a toast.
     */
    override fun logDeleteProjectUserSelection() {
        // The when subject is matched by equality against each localized option, so the stored
        // text must be exactly one of these strings. Anything else, including the empty start
        // value, logs "CTA_Another reason".
        val userSelection = deleteProjectBottomSheetUserSelection.value
        val eventName = when (userSelection) {
            resourceProvider.getString(R.string.hired_someone_else) -> "CTA_Hired someone else"
            resourceProvider.getString(R.string.no_longer_need_a_pro) -> "CTA_No longer need pro"
            resourceProvider.getString(R.string.no_pros_contacted_me) -> "CTA_Nobody contacted me"
            resourceProvider.getString(R.string.need_to_change_project_details) -> "CTA_Change details"

            // Another reason option
            else -> "CTA_Another reason"
        }
        eventLogger.itemTappedEvent(eventName, "Project Details Redesign_Delete Reasons")

        // The reason is logged even when no project is loaded, but the project is closed only when
        // one is. The whole close result goes to ShowDeleteFlowToast, so the screen decides which
        // toast to show.
        project?.also { myProjectsImpl ->
            viewModelScope.launch {
                val closeProjectResponse = projectsRepository.closeProject(myProjectsImpl.srOid)
                sendEvent(ProjectDetailsEvent.ShowDeleteFlowToast(closeProjectResponse))
            }
        }
    }

    override fun weCanHelpCallTapped() {
        eventLogger.itemTappedEvent("Call Us", "Project Details Redesign_Help center modal")
        sendEvent(ProjectDetailsEvent.NavigateToHelpCenterCall)
    }

    override fun launchHelpCenterExternal() {
        eventLogger.itemTappedEvent("Help Center FAQ", "Project Details Redesign_Help center modal")
        sendEvent(ProjectDetailsEvent.NavigateToHelpCenter)
    }
    //region UI transformations

    private fun getIfProIsBlackList(pro: MyProjectsPro): Flow<EligibilityResponse>? {
        val entityId = authenticationRepository.cachedAuthEntity?.entityId
        return entityId?.let {
            projectsRepository.fetchIfProIsBlackList(it, pro.spId)
                .map { response -> (response as? Success<EligibilityResponse>)?.invoke() }
                .filterNotNull()
        }
    }

    override fun finishProjectDetailsActivity() {
        sendEvent(ProjectDetailsEvent.FinishProjectDetailsActivity)
    }

    /**
     * Resets the shared new-project draft, fills it from the cached consumer (entity id 0 when
     * none is cached), then marks it as FIXED_PRICE_BOOKING. Task name, task id and service id
     * come from the current project, with 0 for the ids when no project is loaded.
     */
    private fun goToCombinedResultsFlow() {
        newProjectManager.initializeNewProject()
        val authEntity = authenticationRepository.cachedAuthEntity
        newProjectManager.project.updateFromConsumer(authEntity?.entityId ?: 0, consumerManager.cachedConsumer)
        newProjectManager.project.apply {
            this.projectMatchingExperienceType = MatchingExperienceType.FIXED_PRICE_BOOKING
            this.taskName = project?.taskDescription
            this.taskID = project?.taskOid ?: 0
            this.serviceID = project?.srOid ?: 0
        }
        sendEvent(ProjectDetailsEvent.NavigateToCombineResultsFlow(project.requireServiceRequest()))
    }

    /**
     * Runs on the io dispatcher and returns false without a cached username. It fetches the
     * combined-match decisions; a failed call yields null and so false. It proceeds only when
     * FIXED_PRICE_BOOKING is decided and INSTANT_CONNECT is not. For example, with both decided
     * the result is false and no invoice is posted.
     */
    suspend fun shouldShowBookNowCRFlow(proj: MyProjectsProject): Boolean = withContext(dispatcherProvider.io) {
        val username = consumerManager.cachedConsumer?.username ?: return@withContext false
        val rsp = runApiCall {
            combinedMatchRespository.getDecisions(proj.srOid).await()
        }.getOrNull()
        val isInstantBookDecided = rsp
            ?.combinedMatchDecisionDtoList?.firstOrNull {
                it.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT.id
            }?.isDecided == true

        // Get the decision of FIXED_PRICE_BOOKING
        val isEligibleForBookNow = rsp
            ?.combinedMatchDecisionDtoList?.firstOrNull {
                it.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id
            }?.isDecided == true

        // Check if we are already in instant book flow, if so do not fire request invoice API
        if (rsp == null || !isEligibleForBookNow || isInstantBookDecided) return@withContext false

        // A saved invoice supplies extras, questions and answers and duration. Without one, the
        // request gets an empty answer list and a one_time frequency. Zip and task id always come
        // from the project.
        val savedInvoice = runApiCall {
            handyBookingsRepository.getSavedInvoiceData(username, proj.taskOid).await()
        }
        val handySr = savedInvoice.getOrNull()?.handyInvoiceRequestDto

        val postInvoiceRequestDTO =
            HandyInvoiceRequestDto(proj.zip, proj.taskOid)

        if (handySr != null) {
            postInvoiceRequestDTO.extras = handySr.extras
            postInvoiceRequestDTO.questionsAndAnswers = handySr.questionsAndAnswers
            postInvoiceRequestDTO.durationMinutes = handySr.durationMinutes
        } else {
            postInvoiceRequestDTO.questionsAndAnswers = ArrayList()
            postInvoiceRequestDTO.frequency = "one_time"
        }

        handyBookingsRepository.postBookingInvoice(postInvoiceRequestDTO, username)
        // True is returned after postBookingInvoice is called with the built request.
        return@withContext true
    }

    /**
     * While loading, the section is hidden but marked loading. On Success it is visible only when
     * the feature flag is on, the project is current and the rating call succeeded. Example: flag
     * on, current project, Success with average 4.6 and count 12 gives a visible section with
     * rating 4.6f and 12 ratings. A non-Success rating leaves both at 0.
     */
    fun updateServiceDirectUiState(
        state: ServiceDirectUiState,
        projectStatus: AsyncState<MyProjectsProject>,
        shouldShow: Boolean,
        handyRatingStatus: StatusResource<TaskAggregateRatingDto>?
    ) = when (projectStatus) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> state.copy(isLoading = true, isVisible = false)

        is AsyncState.Success -> {
            val displayViewPriceCTA = shouldShow &&
                projectStatus.data.isCurrentProject &&
                handyRatingStatus != null &&
                handyRatingStatus is Success<TaskAggregateRatingDto>

            val serviceName = resourceProvider.getString(
                R.string.opt_in_v3_service_name,
                OptInv3TestServiceIds.getByTaskOId(projectStatus.data.taskOid).displayName
            )
            state.copy(
                isLoading = false,
                isVisible = displayViewPriceCTA,
                serviceName = serviceName,
                rating = (handyRatingStatus as? Success<TaskAggregateRatingDto>)?.invoke()?.overallAverageRating?.toFloat() ?: 0f,
                numRatings = (handyRatingStatus as? Success<TaskAggregateRatingDto>)?.invoke()?.count ?: 0
            )
        }
    }

    /**
     * Matches the first unread notification whose proId parses as a number equal to the pro's
     * spId; a non-numeric proId never matches. A "Notification Shown" event is logged on every
     * call that finds a match, and the text is returned wrapped in double quotes, e.g. hi becomes
     * "hi".
     */
    private fun getNewMessage(pro: MyProjectsPro, unreadMessageNotifications: List<UnreadMessageNotification>): InfoMessage {
        val unreadMessage = unreadMessageNotifications.firstOrNull { it.proId.toLongOrNull() == pro.spId } ?: return InfoMessage()
        eventLogger.event(
            "Notification Shown",
            mutableMapOf(
                "notificationName" to resourceProvider.getString(R.string.my_projects_notifications_new_message),
                "projectDetailsSRID" to project?.srOid,
                "SP ID" to pro.spId
            )
        )
        return InfoMessage(
            true,
            buildSpannedString {
                append("\"")
                append(unreadMessage.message)
                append("\"")
            }.toString()
        )
    }

    /**
     * Returns an empty InfoMessage unless the pro came through OPPORTUNITY_LEADS. No consumer
     * action with leadStatus 7 gives the opt-in text. Action taken with any other leadStatus gives
     * the waiting-for-accept text. The remaining two combinations give the general OL message.
     */
    fun getOLMessage(pro: MyProjectsPro): InfoMessage {
        var insightMessage = InfoMessage()
        if (pro.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id
        ) {
            insightMessage =
                if (!pro.hasConsumerTakenAction && pro.leadStatus == 7) {
                    InfoMessage(
                        true,
                        buildSpannedString {
                            append(resourceProvider.getString(R.string.ol_pro_opt_in))
                        }.toString()
                    )
                } else if (pro.hasConsumerTakenAction && pro.leadStatus != 7) {
                    InfoMessage(
                        true,
                        buildSpannedString {
                            append(resourceProvider.getString(R.string.project_details_ol_waiting_for_accept_message))
                        }.toString()
                    )
                } else {
                    InfoMessage(
                        true,
                        buildSpannedString {
                            append(resourceProvider.getString(R.string.project_details_ol_pro_message))
                        }.toString()
                    )
                }
        }
        return insightMessage
    }

    /**
     * Only the first appointment's start time is used. It is parsed as UTC and formatted as a date
     * and a time for the device zone. A missing or unparseable start time leaves that part empty.
     * The message is always built, but it is marked shown only when the pro has at least one
     * appointment.
     */
    private fun getIbAppointementMessage(pro: MyProjectsPro): InfoMessage {
        val hasIbAppointments = pro.ibAppointments?.isNotEmpty() ?: false
        val date = if (pro.ibAppointments?.firstOrNull()?.startTime != null) {
            pro.ibAppointments?.firstOrNull()?.startTime?.toDeviceZonedDateTimeOrNull(proIbAppointmentStartTimeDateFormat)?.let { customDateFormat.format(it) } ?: ""
        } else {
            ""
        }
        val time = if (pro.ibAppointments?.firstOrNull()?.startTime != null) {
            pro.ibAppointments?.firstOrNull()?.startTime?.toDeviceZonedDateTimeOrNull(proIbAppointmentStartTimeDateFormat)?.let { timeFormat.format(it) } ?: ""
        } else {
            ""
        }

        val message = buildSpannedString {
            append(resourceProvider.getString(R.string.pending_appointment, date))
            append(" ")
            append(resourceProvider.getString(R.string.instant_book_message, time))
        }.toString()
        return InfoMessage(hasIbAppointments, message)
    }

    /**
     * Logs the tap with project type and srOid (null when no project is loaded), then starts the
     * fixed-price combined results flow.
     */
    override fun onViewYourPriceTapped() {
        eventLogger.itemTappedEvent(
            "CTA_View your price",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid
            )
        )
        goToCombinedResultsFlow()
    }

    override fun onBrowseProTapped() {
        eventLogger.itemTappedEvent(
            "CTA_Browse directory",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid
            )
        )
        // An app property chooses between the directory web view and the native directory
        // activity.
        if (ConsumerAppPropertyExtensions.isALDirectoryWebViewEnabled(appPropertyManager)) {
            sendEvent(ProjectDetailsEvent.LaunchAlDirectoryWebView)
        } else {
            sendEvent(ProjectDetailsEvent.LaunchDirectoryActivity)
        }
    }

    /**
     * Connected pros come first, then available ones; a pro present in both lists appears twice.
     */
    private fun getDisplayPros(displayPros: MyProjectsProject): List<MyProjectsPro> =
        displayPros.proResults + displayPros.availablePros

    fun updateFooterUiState(
        state: FooterUiState,
        projStatus: AsyncState<MyProjectsProject>
    ) = when (projStatus) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> state.copy(isLoading = true)

        is AsyncState.Success -> state.copy(isLoading = false, isBookNow = projStatus.data.isBookNow)
    }

    /**
     * While loading, the section is visible with no answers so its loading state shows. On Success
     * it is visible only when there is at least one question; null questions give an empty list
     * and hide it. Answer order follows the map's iteration order.
     */
    fun updateDetailsUiState(
        state: DetailsUiState,
        projStatus: AsyncState<MyProjectsProject>
    ) = when (projStatus) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> state.copy(isLoading = true, isVisible = true, questionsAndAnswers = emptyList())

        is AsyncState.Success -> {
            val questions = projStatus.data.questions?.entries?.map {
                QuestionAnswer(it.key, it.value)
            } ?: emptyList()
            state.copy(
                isLoading = false,
                isVisible = questions.isNotEmpty(),
                questionsAndAnswers = questions
            )
        }
    }

    /**
     * Only expanded changes. Recomputations copy from this value, so the toggle survives project
     * reloads.
     */
    override fun detailsExpandToggleTapped() = detailsUiState.update {
        it.copy(expanded = !it.expanded)
    }

    /**
     * A pro already in the map, or any ad-burn pro, uses the map value, defaulting to true. For an
     * unknown pro, a fetch is launched, the pro is stored as true at once, and true is returned.
     * When the fetch succeeds, its answer overwrites that entry. Each write reruns the init
     * combine, and on that pass the pro is found in the map, so no second fetch starts.
     */
    private fun isProEligibleForMessaging(
        pro: MyProjectsPro,
        messagingEligibilityMap: Map<MyProjectsPro, Boolean>
    ) = when (messagingEligibilityMap.containsKey(pro) || pro.isAdBurn) {
        true -> messagingEligibilityMap.getOrDefault(pro, true)
        else -> {
            val entityId = authenticationRepository.cachedAuthEntity?.entityId
            entityId?.let {
                projectsRepository.fetchIfProIsBlackList(it, pro.spId).onEach { response ->
                    val eligibility = (response as? Success<EligibilityResponse>)?.invoke() ?: return@onEach
                    val map = proMessagingEligibleMapFlow.value.toMutableMap()
                    map.put(pro, eligibility.eligibilityMap[pro.spId.toString()]?.eligible == true)
                    proMessagingEligibleMapFlow.update { map }
                }.launchIn(viewModelScope)
            }
            proMessagingEligibleMapFlow.update { it + (pro to true) }
            true
        }
    }

    /**
     * proResults pros get CONNECT on a current project and LEAVE_REVIEW otherwise. Call is enabled
     * only for a non-blank phone, and each carries its unread message. On a current project,
     * OPPORTUNITY_LEADS available pros where the consumer has acted are appended with no CTA and
     * the waiting-for-accept message.
     */
    private fun connectedPros(
        project: MyProjectsProject,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ): List<ProItem> {
        val connectedPros = project.proResults.map { pro ->
            when (project.isCurrentProject) {
                true -> toProListProItem(pro, ProItemCtaState.CONNECT, true, unreadMessageNotifications)
                else -> toProListProItem(pro, ProItemCtaState.LEAVE_REVIEW, true, unreadMessageNotifications)
            }.copy(
                isCallEnabled = !pro.businessPhone.isNullOrBlank(),
                newMessage = getNewMessage(pro, unreadMessageNotifications)
            )
        }
        return if (project.isCurrentProject) {
            connectedPros + project.availablePros
                .filter { it.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id && it.hasConsumerTakenAction }
                .map { pro ->
                    toProListProItem(pro, ProItemCtaState.NONE, true, unreadMessageNotifications).copy(
                        regularInfoMessage = InfoMessage(
                            true,
                            resourceProvider.getString(
                                R.string
                                    .project_details_ol_waiting_for_accept_message
                            )
                        )
                    )
                }
        } else {
            connectedPros
        }
    }

    /**
     * Uses the exact negation of the connectedPros filter, so on a current project each available
     * pro lands in only one of the two lists. These pros get REQUEST_QUOTE and a cleared regular
     * message.
     */
    private fun moreAvailablePros(
        project: MyProjectsProject,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ): List<ProItem> {
        return project.availablePros
            .filterNot { it.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id && it.hasConsumerTakenAction }
            .map { pro ->
                toProListProItem(pro, ProItemCtaState.REQUEST_QUOTE, false, unreadMessageNotifications).copy(
                    regularInfoMessage = InfoMessage()
                )
            }
    }

    /**
     * Each connected pro's messaging flag comes from isProEligibleForMessaging, which may start a
     * fetch. The insight depends on project state and age. Example: a current project created 10
     * hours ago is after now minus 24 hours and gets the 24-hours-or-less text. One created
     * exactly 24 hours ago or earlier gets the longer text, and a closed project gets the closed
     * text.
     */
    fun updateConnectedProsListUiState(
        state: ProsListUiState,
        projStatus: AsyncState<MyProjectsProject>,
        messagingEligibilityMap: Map<MyProjectsPro, Boolean>,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ) = when (projStatus) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> state.copy(isLoading = true)
        is AsyncState.Success -> {
            val connectedPros = connectedPros(projStatus.data, unreadMessageNotifications).map {
                val isEligibleForMessaging = isProEligibleForMessaging(it.pro, messagingEligibilityMap)
                it.copy(
                    isMessagingEnabled = isEligibleForMessaging
                )
            }
            val isCurrentMatch = projStatus.data.isCurrentProject
            state.copy(
                isLoading = false,
                isVisible = connectedPros.isNotEmpty(),
                title = resourceProvider.getString(
                    if (isCurrentMatch) {
                        R.string.project_details_connected_pros_open_title
                    } else {
                        R.string.project_details_connected_pros_closed_title
                    }
                ),
                subtitle = if (isCurrentMatch) {
                    resourceProvider.getString(
                        R.string.project_details_connected_pros_subtitle
                    )
                } else {
                    ""
                },
                insightMessage = InfoMessage(
                    true,
                    resourceProvider.getString(
                        when {
                            isCurrentMatch && projStatus.data.createdDateTime.isAfter(ZonedDateTime.now().minusHours(24)) ->
                                R.string
                                    .project_details_connected_pros_open_24_hrs_or_less_insight_message
                            isCurrentMatch ->
                                R.string
                                    .project_details_connected_pros_open_more_than_24_hrs_insight_message
                            else -> R.string.project_details_connected_pros_closed_insight_message
                        }
                    )
                ),
                pros = connectedPros
            )
        }
    }

    /**
     * Available pros show only on a current project with at least one pro. On a closed project the
     * list is computed but stays hidden.
     */
    fun updateAvailableProsListUiState(
        state: ProsListUiState,
        projStatus: AsyncState<MyProjectsProject>,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ) = when (projStatus) {
        is AsyncState.Loading,
        is AsyncState.NoCache -> state.copy(isLoading = true)

        is AsyncState.Success -> {
            val pros = moreAvailablePros(projStatus.data, unreadMessageNotifications)
            val isCurrentMatch = projStatus.data.isCurrentProject
            state.copy(
                isLoading = false,
                isVisible = pros.isNotEmpty() && isCurrentMatch,
                pros = pros
            )
        }
    }

    /**
     * Logs the call tap with project type, srOid and spid before dialing.
     */
    override fun prosListCallCtaTapped(pro: MyProjectsPro) {
        eventLogger.itemTappedEvent(
            "CTA_Call",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid,
                "spid" to pro.spId
            )
        )
        callPro(pro)
    }

    /**
     * Logs the message tap with the same properties, then opens the message thread.
     */
    override fun prosListMessageCtaTapped(pro: MyProjectsPro) {
        eventLogger.itemTappedEvent(
            "CTA_Message",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid,
                "spid" to pro.spId
            )
        )
        messagePro(pro)
    }

    /**
     * Logs the profile tap, then opens the pro's profile for this service request.
     */
    override fun prosListProTapped(pro: MyProjectsPro) {
        eventLogger.itemTappedEvent(
            "View profile",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid,
                "spid" to pro.spId
            )
        )
        goToProfile(pro)
    }

    /**
     * Logging for this tap happens inside requestQuote, so a retry from the error dialog logs
     * again.
     */
    override fun prosListRequestQuoteTapped(pro: MyProjectsPro) {
        requestQuote(pro)
    }

    override fun prosListLeaveReviewTapped(pro: MyProjectsPro) {
        writeReview(pro)
    }

    /**
     * Missing rating and review count fall back to 0.0 and 0, and the task list is always empty.
     * The pro counts as part of IB when it has at least one appointment, and the appointment
     * message is computed either way.
     */
    private fun toProListProItem(
        pro: MyProjectsPro,
        itemCtaState: ProItemCtaState,
        quoteRequested: Boolean,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ) = ProItem(
        pro = pro,
        proInfo = ProInfoState(
            proName = pro.companyName,
            taskList = emptyList(),
            rating = pro.compositeRating ?: .0,
            numberOfReviews = pro.numberOfReviews ?: 0,
            proImageFallbackRes = R.drawable.ic_my_pros_avatar
        ),
        ctaState = itemCtaState,
        isPartOfIB = pro.ibAppointments?.isNotEmpty() ?: false,
        ibAppointementMessage = getIbAppointementMessage(pro)
    )

    /**
     * Visible when a current project has no connected and no available pros, or a closed project
     * has no connected pros. Example: a closed project with no proResults and three available pros
     * shows the closed message. connectedPros gets an empty notification list because only
     * emptiness matters, which also skips the notification logging.
     */
    fun updateNoProsUiState(
        state: NoProsUiState,
        status: AsyncState<MyProjectsProject>,
        unreadMessageNotifications: List<UnreadMessageNotification>
    ) =
        when (status) {
            is AsyncState.Loading,
            is AsyncState.NoCache -> state.copy(isVisible = false, isLoading = true)
            is AsyncState.Success -> {
                val isConnectedEmpty = connectedPros(status.data, emptyList()).isEmpty()
                val isAvailableEmpty = moreAvailablePros(status.data, unreadMessageNotifications).isEmpty()
                val isCurrentMatch = status.data.isCurrentProject
                state.copy(
                    isLoading = false,
                    isVisible = (isCurrentMatch && isConnectedEmpty && isAvailableEmpty) || (!isCurrentMatch && isConnectedEmpty),
                    message = resourceProvider.getString(
                        if (isCurrentMatch) {
                            R.string.project_details_no_pros_message
                        } else {
                            R.string.project_details_no_pros_closed_message
                        }
                    )
                )
            }
        }
    //endregion

    //region Navigation

    private fun callPro(pro: MyProjectsPro) {
        // Does nothing when the pro has no business phone.
        pro.businessPhone?.let {
            sendEvent(ProjectDetailsEvent.NavigateToCallPro(it))
        }
    }

    private fun messagePro(pro: MyProjectsPro) {
        // The thread is opened by the pro's spId as text, together with its ad-burn flag.
        sendEvent(ProjectDetailsEvent.NavigateToProMessageThread(pro.spId.toString(), pro.isAdBurn))
    }

    private fun goToProfile(pro: MyProjectsPro) {
        sendEvent(
            ProjectDetailsEvent.NavigateToProProfile(
                pro.toServiceProvider(),
                project.requireServiceRequest()
            )
        )
    }

    /**
     * Show a busy dialog popup with network retry to request a quote for this pro.
     */
    internal fun requestQuote(pro: MyProjectsPro) {
        eventLogger.itemTappedEvent(
            "CTA_Request a quote",
            "Project Details Redesign",
            mutableMapOf(
                "ProjectType" to project?.toProjectType,
                "projectDetailsSRID" to project?.srOid,
                "spid" to pro.spId
            )
        )
        sendEvent(ProjectDetailsEvent.ShowLoadingDialog)
        authenticationRepository.cachedAuthEntityFlow.value?.entityId?.let { entityId ->
            project?.srOid?.let { srId ->
                viewModelScope.launch {
                    val createLeadResponse = projectsRepository.createLead(
                        entityId = entityId,
                        srOid = srId,
                        spId = pro.spId,
                        experienceTypeId = pro.matchingExperienceTypeId
                    )
                    if (createLeadResponse.isSuccess) {
                        sendEvent(ProjectDetailsEvent.DismissLoadingDialog)
                        loadProject()
                    }
                    createLeadResponse.exceptionOrNull()?.let { throwable ->
                        Timber.e(throwable, "Unable to request quote from project details")
                        sendEvent(ProjectDetailsEvent.DismissLoadingDialog)
                        sendEvent(ProjectDetailsEvent.ShowNetworkError(throwable, { requestQuote(pro) }))
                    }
                }
            }
        }
    }

    private fun writeReview(pro: MyProjectsPro) {
        // The service request is resolved before branching. Ad-burn pros need a coroutine because
        // the review-v2 check is read from the feature manager before navigating; all other pros
        // go to the did-you-hire review.
        val serviceRequest = project.requireServiceRequest()
        if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) {
            viewModelScope.launch {
                val isReviewsV2Enabled = adburnV2FeatureManager.isReviewV2Enabled()
                sendEvent(ProjectDetailsEvent.NavigateToWriteReviewForAdBurn(pro.toServiceProvider(), serviceRequest, isReviewsV2Enabled))
            }
        } else {
            sendEvent(
                ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro(
                    pro.toServiceProvider(),
                    serviceRequest
                )
            )
        }
    }

    // endregion

    override fun activityStarted() {}
}
