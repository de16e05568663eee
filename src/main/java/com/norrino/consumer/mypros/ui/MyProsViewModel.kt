/*
 * Drives the My Pros screen. It loads the consumer's pros, merges the loading state, the cached
 * pros, the auth rights and locally set UI fields into one uiState flow, and turns user taps into
 * one-shot navigation events. The view passes item positions, and these index into the current
 * Success value of myProsFLow. Each CTA tap picks a path by pro type, and several paths first
 * fetch a project through getProject, which also drives apiLoadingState. Two split decisions set
 * the flags that shape card content and favourites, and each decision rebuilds the items when it
 * arrives.
 */
package com.norrino.consumer.mypros.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FavoritePro
import com.norrino.consumer.abtesting.MyProName
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.common.statustag.StatusTag
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.model.Preference
import com.norrino.consumer.handy.model.SourceId
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.mypros.MyProsTracker
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsRepositoryInterface
import com.norrino.consumer.mypros.domain.MyProsTask
import com.norrino.consumer.mypros.domain.ProType
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.CALL
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.CANT_MESSAGE_THIS_PRO
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.NONE
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.RATE_AND_TIP
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.SEE_PROFILE
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.SEE_PROJECTS
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.SEE_PROJECT_DETAILS
import com.norrino.consumer.mypros.ui.ProAdapterItemState.BottomSheetCTA.SEND_MESSAGE
import com.norrino.consumer.projectsredesign.view.ProManager
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.utility.CacheStatus
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.library.appproperty.AppPropertyManager

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Formats a date as a short weekday, a short month name and the day of the month, with no year and
 * no leading zero. No locale is passed, so the default locale is used.
 */
private val lastProjectDateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")

/**
 * Plain var fields such as the split flags and the timer state are written from flow collectors
 * launched in viewModelScope. toProAdapterItem reads them whenever the items are rebuilt.
 */
class MyProsViewModel @Inject constructor(
    private val myProsRepository: MyProsRepositoryInterface,
    private val authenticationRepository: AuthenticationRepository,
    private val resourceProvider: ResourceProvider,
    private val projectsRepository: MyProjectsRepository,
    private val appPropertyManager: AppPropertyManager,
    private val consumerManager: ConsumerManager,
    private val conversionEventManager: ConversionEventManager,
    private val projectManager: ProjectManager,
    private val myProsTracker: MyProsTracker,
    private val abTestManagerV2: ABTestManagerV2,
    private val proManager: ProManager,
    private val loadTimeLogger: LoadTimeLogger
) : ViewModel(), MyProsViewModelInterface {

    // Shared by fetchMyPros and getProject, so a project fetch also shows in the screen's loading
    // and empty views. The last writer wins.
    private val apiLoadingState = MutableStateFlow(LoadingState.IDLE)
    private var isInitialLoad = true

    // Eager sharing starts collecting at construction, so cached pros can appear before
    // fetchMyPros runs. The initial CacheStatus.Loading is treated as an empty list by uiState.
    private val myProsFLow = myProsRepository.observeMyPros()
        .stateIn(viewModelScope, SharingStarted.Eagerly, CacheStatus.Loading)

    // The strings are resolved once at construction and stay fixed for the life of the view model.
    // This state is shown only when the user lacks COMM rights.
    private val unauthedEmptyUiState = EmptyUiState(
        iconRes = R.drawable.ic_person,
        headingText = resourceProvider.getString(R.string.mypros_unauthed_heading),
        subheadingText = resourceProvider.getString(R.string.mypros_unauthed_subheading),
        primaryButtonText = resourceProvider.getString(R.string.sign_in),
        secondaryButtonText = resourceProvider.getString(R.string.how_it_works),
        onPrimaryButtonTapped = { signInTapped() },
        onSecondaryButtonTapped = { howItWorksTapped() }
    )
    // Shown when the user has COMM rights but the pro list is empty.
    private val authedEmptyUiState = EmptyUiState(
        iconRes = R.drawable.ic_magnifying_glass,
        headingText = resourceProvider.getString(R.string.mypros_authed_empty_heading),
        subheadingText = resourceProvider.getString(R.string.mypros_authed_empty_subheading),
        primaryButtonText = resourceProvider.getString(R.string.start_a_project),
        secondaryButtonText = resourceProvider.getString(R.string.how_it_works),
        onPrimaryButtonTapped = { startAProjectTapped() },
        onSecondaryButtonTapped = { howItWorksTapped() }
    )

    // Holds the fields that are not derived in the combine below. Any update here makes the
    // combine emit again and rebuild proAdapterItems with the current flags. The fields the
    // combine sets are overwritten on every emission.
    private val _uiState = MutableStateFlow(MyProsUiState())
    // Recomputed whenever any of the four sources changes. It stays active for 5 seconds after the
    // last subscriber leaves. Example: LOADING with 3 pros and rights gives the refresh indicator
    // and PRO_LIST. LOADING with 0 pros gives the loading dialog and BLANK. IDLE with no rights
    // gives the unauthed empty state and EMPTY.
    override val uiState = combine(
        apiLoadingState,
        myProsFLow,
        authenticationRepository.cachedAuthEntityFlow,
        _uiState
    ) { loading, pros, auth, ui ->
        val userHasRights = auth?.hasRightsTo(AccessLevel.COMM) ?: false
        // Any cache status other than Success yields an empty list.
        val prosList = (pros as? CacheStatus.Success)?.data.orEmpty()
        // A full-screen loader is used only when nothing is on screen. When pros are already
        // listed, a refresh indicator is shown instead.
        val showLoading = loading.isLoading() && prosList.isEmpty()
        val showLoadingToast = loading.isLoading() && prosList.isNotEmpty()
        val userOrProsEmpty = !userHasRights || prosList.isEmpty()

        ui.copy(
            showLoadingDialog = showLoading,
            showRefreshIndicator = showLoadingToast,
            refreshIndicatorEnabled = userHasRights,
            emptyUiState = when {
                // This check must come before the authed case, because a user without rights also
                // satisfies userOrProsEmpty.
                userOrProsEmpty && !showLoading && !userHasRights -> unauthedEmptyUiState
                userOrProsEmpty && !showLoading -> authedEmptyUiState
                else -> null
            },
            currentView = when {
                // Checked first so cached pros stay visible while a refresh is loading or after it
                // fails. When loading.isLoading() is false and the list is empty, EMPTY wins over
                // ERROR.
                userHasRights && prosList.isNotEmpty() -> CurrentView.PRO_LIST
                userOrProsEmpty && !showLoading -> CurrentView.EMPTY
                loading.isFailed() -> CurrentView.ERROR
                else -> CurrentView.BLANK
            },
            proAdapterItems = prosList.map { toProAdapterItem(it) }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MyProsUiState())

    // There is no replay and no buffer. emit suspends until the current subscribers take the
    // event, and an event emitted while nobody collects is lost.
    override val events = MutableSharedFlow<MyProsEvent>(replay = 0, extraBufferCapacity = 0)
    // Returns the list that item positions from the view refer to. It is empty unless the cache
    // holds a Success.
    private fun getProsList() = (myProsFLow.value as? CacheStatus.Success)?.data.orEmpty()

    private var startTime = 0L
    private var trace: Trace? = null
    // Once set, stopLoadTimer logs nothing more for this view model.
    private var hasLoggedPerformanceMetric = false
    // Set only by onPause before any load time was logged, and it stops a later stopLoadTimer from
    // logging a real time.
    private var hasBackgroundedApp = false

    // Both flags are false until their split decision arrives, and the card helpers below fall
    // back to the pro's own fields meanwhile.
    private var myProCardUpdateEnabled = false
    private var favoriteProEnabled = false

    // Creates a new trace on every call. startTime is wall-clock milliseconds, which stopLoadTimer
    // passes to loadTimeLogger.
    override fun startLoadTimer() {
        trace = FirebasePerformance.getInstance().newTrace("My Pros")
        trace?.start()
        startTime = Date().time
    }

    // Logs at most once, and not at all if the screen was paused before a load time was recorded.
    override fun stopLoadTimer() {
        if (!hasBackgroundedApp && !hasLoggedPerformanceMetric) {
            hasLoggedPerformanceMetric = true
            trace?.stop()
            loadTimeLogger.onPageLoaded(startTime, "My Pros")
        }
    }

    // Marking the metric as logged first keeps a later stopLoadTimer from logging a real time
    // after a null one.
    override fun logNullPageLoadTime() {
        hasLoggedPerformanceMetric = true
        trace?.stop()
        loadTimeLogger.logNullPageLoadTime("My Pros")
    }

    // A pause before any load time was logged records a null load time in its place. A pause after
    // that has no effect.
    override fun onPause() {
        if (!hasLoggedPerformanceMetric) {
            hasBackgroundedApp = true
            logNullPageLoadTime()
        }
    }

    override fun fetchMyPros() {
        // A consumer that is not OIDC and has an empty entity hash is logged as an error, and
        // nothing loads. A null cached consumer also lands here, since both its auth type and its
        // hash read as null.
        if (consumerManager.cachedConsumer?.authenticationType != AuthenticationType.OIDC &&
            consumerManager.cachedConsumer?.entityHash.isNullOrEmpty()
        ) {
            Timber.e(
                IllegalStateException(
                    "Entity Hash was null for legacy user. AuthType:" +
                        "${consumerManager.cachedConsumer?.authenticationType}," +
                        " Entity Type:${consumerManager.cachedConsumer?.entityType}"
                )
            )
            return
        }
        // With no cached auth or no COMM rights, the method returns silently and apiLoadingState
        // stays as it was.
        val authEntity = authenticationRepository.cachedAuthEntity ?: return
        val userHasRight = authEntity.hasRightsTo(AccessLevel.COMM)
        if (!userHasRight) return
        // Every call launches new collectors for both split decisions and for the fetch, and
        // activityStarted calls this each time.
        getFavoriteProEnabled()
        getProCardUpdateEnabled()

        // Only maps the fetch status into apiLoadingState. The list itself is shown from
        // myProsFLow. The Success payload here is used only for logging.
        myProsRepository.fetchMyPros()
            .onEach { result ->
                val loadState = when (result) {
                    is Loading -> LoadingState.LOADING
                    is Success -> {
                        logProDetailsEvent(result())
                        LoadingState.IDLE
                    }
                    is Fail -> LoadingState.FAILED
                }
                apiLoadingState.value = loadState
            }.launchIn(viewModelScope)
    }

    // Each decision, whether first or updated, sets the flag and rebuilds the list items.
    fun getFavoriteProEnabled() {
        abTestManagerV2.getSplitDecision(
            activationEvents = emptyArray(),
            splitABTest = FavoritePro
        ).onEach {
            favoriteProEnabled = it
            refreshProItems()
        }.launchIn(viewModelScope)
    }

    fun getProCardUpdateEnabled() {
        abTestManagerV2.getSplitDecision(
            activationEvents = emptyArray(),
            splitABTest = MyProName
        ).onEach {
            myProCardUpdateEnabled = it
            refreshProItems()
        }.launchIn(viewModelScope)
    }

    // Rebuilds the items from the current list with the current flags. Because this writes
    // _uiState, the combine also re-runs.
    private fun refreshProItems() {
        _uiState.update { state -> state.copy(proAdapterItems = getProsList().map { toProAdapterItem(it) }) }
    }

    fun signInTapped() {
        myProsTracker.signInTapped()
        sendEvent(MyProsEvent.NavigateToSignIn)
    }

    fun howItWorksTapped() {
        myProsTracker.howItWorksTapped()
        sendEvent(MyProsEvent.NavigateToHowItWorks)
    }

    fun startAProjectTapped() {
        myProsTracker.startAProjectTapped()
        sendEvent(MyProsEvent.NavigateToStartAProject)
    }

    // Tracks the view and logs the conversion event before starting the fetch, so these are
    // recorded even when fetchMyPros returns early.
    override fun activityStarted() {
        this.myProsTracker.viewCreated()
        this.conversionEventManager.logEvent(ConversionEvent.MY_PROS)
        fetchMyPros()
    }

    override fun proItemClicked(itemPosition: Int) {}

    // Throws IllegalStateException when the position is outside the current list, for example
    // position 3 in a list of 3 pros.
    override fun proCtaClicked(itemPosition: Int, proCTA: ProAdapterItemState.ProCTA) {
        val pro = getProsList().getOrNull(itemPosition) ?: error("not item available at position $itemPosition")
        when (proCTA) {
            ProAdapterItemState.ProCTA.BOOK_AGAIN -> {
                myProsTracker.sendItemTappedEvent("Book Again CTA", pro.proType)
                when (pro.proType) {
                    // LEAD pros go straight to the web flow for their spId.
                    ProType.LEAD -> {
                        myProsTracker.logXmSRLoaded()
                        sendEvent(MyProsEvent.NavigateToLeadProWeb(pro.spId))
                    }
                    ProType.SERVICE -> {
                        // With no last project, the whole tap does nothing beyond the tracking
                        // above.
                        val srOid = pro.srOidOfLastProject ?: return
                        // Events are emitted only when the fetched project has a booking. If the
                        // booking has no service info, the project still reaches projectManager
                        // but no navigation is sent.
                        getProject(srOid).onEach { project ->
                            val booking = project.booking ?: return@onEach
                            projectManager.onProject(project)
                            booking.serviceInfo?.let { serviceInfo ->
                                sendEvent(
                                    MyProsEvent.NavigateToBookAgain(
                                        BookAgainTask(serviceInfo.taskOid, serviceInfo.taskName, booking)
                                    )
                                )
                            }
                        }.launchIn(viewModelScope)
                    }
                    // An AD pro with tasks gets a task picker. One with no tasks goes straight to
                    // the ad web flow.
                    ProType.AD -> {
                        when {
                            pro.taskList.isNotEmpty() -> {
                                showBookAgainTasksBottomSheet(pro)
                            }
                            else -> {
                                navigateToAdProWeb(pro.spId)
                            }
                        }
                    }
                }
            }
            ProAdapterItemState.ProCTA.PAY -> {
                myProsTracker.sendItemTappedEvent("Pay CTA", pro.proType)
                val paymentDetails = pro.paymentDetails
                // A pending request with payment details opens the pro's request. If either part
                // is missing, the flow falls back to a consumer-initiated payment built from the
                // last project, which needs an srOid.
                if (pro.paymentRequestPending && paymentDetails != null) {
                    sendEvent(MyProsEvent.NavigateToPaymentRequestedByPro(paymentDetails))
                } else {
                    pro.srOidOfLastProject?.let { srOid ->
                        getProject(srOid).onEach { project ->
                            sendEvent(
                                MyProsEvent.NavigateToConsumerInitiatedPayAPro(
                                    pro.toServiceProvider(),
                                    project.requireServiceRequest()
                                )
                            )
                        }.launchIn(viewModelScope)
                    }
                }
            }
            ProAdapterItemState.ProCTA.MANAGE_PROJECT -> {
                myProsTracker.sendItemTappedEvent("Manage Project CTA", pro.proType)
                // Both the booking details and the last project's srOid must be present, or
                // nothing is sent.
                pro.bookingDetailsDto?.let { bookingDetails ->
                    pro.srOidOfLastProject?.let { srOid ->
                        getProject(srOid).onEach { project ->
                            sendEvent(
                                MyProsEvent.NavigateToManageBooking(
                                    HandyBookingDetailsViewObject(
                                        bookingDetails,
                                        project.requireServiceRequest(),
                                        consumerManager.cachedConsumer
                                    )
                                )
                            )
                        }.launchIn(viewModelScope)
                    }
                }
            }
            ProAdapterItemState.ProCTA.NONE -> {
            }
        }
    }

    private fun showBookAgainTasksBottomSheet(pro: MyProsPro) {
        myProsTracker.bookAgainTaskBottomSheetShownForAds()
        sendEvent(
            MyProsEvent.ShowProBottomSheet(
                R.string.book_again_bottom_sheet_heading,
                getBookAgainBottomSheetCtas(pro).toMutableList()
            )
        )
    }

    // Order: a "rebook my last project" row first if there is a last task, then one row per task.
    // Example: a last task plus 2 tasks gives 3 rows. The same task may appear twice.
    private fun getBookAgainBottomSheetCtas(pro: MyProsPro): List<ListBottomSheetItem> {
        val bottomSheetItems = mutableListOf<ListBottomSheetItem>()

        pro.lastTaskDoneWithPro?.let { lastTaskDone ->
            bottomSheetItems += ListBottomSheetItem.SimpleText(
                resourceProvider.getString(R.string.rebook_my_last_project)
            ) { handleBookAgainBottomSheetCtas(pro, lastTaskDone) }
        }

        bottomSheetItems += pro.taskList.map { task ->
            ListBottomSheetItem.SimpleText(
                text = task.taskName,
                onClicked = { handleBookAgainBottomSheetCtas(pro, task) }
            )
        }

        return bottomSheetItems
    }

    // The email is checked first, so a missing username throws even when the project is also null.
    private fun MyProjectsProject?.requireServiceRequest(): ServiceRequest {
        val email = consumerManager.cachedConsumer?.username
            ?: throw NullPointerException("email must not be null when converting project to service request")
        return this?.toServiceRequest(email)
            ?: throw NullPointerException("project.value must not be null when converting project to service request")
    }

    // Every row leads to the ad web flow for the pro. The task only reaches tracking. LEAD and
    // SERVICE pros throw IllegalStateException.
    fun handleBookAgainBottomSheetCtas(pro: MyProsPro, task: MyProsTask) {
        myProsTracker.bookAgainTaskBottomSheetTaskClicked(task.taskOid)
        when (pro.proType) {
            ProType.LEAD, ProType.SERVICE -> error("Book again bottom sheet is not valid for Service & Lead pros")
            ProType.AD -> {
                navigateToAdProWeb(pro.spId)
            }
        }
    }

    private fun navigateToAdProWeb(proId: Long) {
        myProsTracker.membersRAQFlowShown()
        sendEvent(MyProsEvent.NavigateToAdProWeb(proId))
    }

    // Sends the sheet with its fixed CTAs first. getMessagingEligibility then sends
    // UpdateProBottomSheet events for the messaging row. The position rule is the same as in
    // proCtaClicked.
    override fun proMoreButtonClicked(itemPosition: Int) {
        val pro = getProsList().getOrNull(itemPosition) ?: error("not item available at position $itemPosition")
        val externalId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
        myProsTracker.ellipsesClicked("Ellipses", externalId, pro.proType)
        _uiState.update { it.copy(showLoadingDialog = true) }
        sendEvent(
            MyProsEvent.ShowProBottomSheet(
                null,
                determineBottomSheetCtas(pro)
            )
        )

        getMessagingEligibility(pro)
    }

    private fun getMessagingEligibility(pro: MyProsPro) {
        // LEAD pros are checked remotely: true gives SEND_MESSAGE, while false or a missing spId
        // key gives CANT_MESSAGE_THIS_PRO. AD pros always get SEND_MESSAGE without a check.
        // SERVICE pros get no messaging row.
        when (pro.proType) {
            ProType.LEAD -> {
                // When there is no cached auth, this is null, and nothing is launched.
                isProEligibleForMessages(pro)?.onEach {
                    when (it.eligibilityMap[pro.spId.toString()]?.eligible) {
                        true -> {
                            sendEvent(
                                MyProsEvent.UpdateProBottomSheet(
                                    overflowCtaItem(pro, SEND_MESSAGE)
                                )
                            )
                        }
                        else ->
                            sendEvent(
                                MyProsEvent.UpdateProBottomSheet(
                                    overflowCtaItem(pro, CANT_MESSAGE_THIS_PRO)
                                )
                            )
                    }
                }?.launchIn(viewModelScope)
            }
            ProType.AD -> {
                sendEvent(
                    MyProsEvent.UpdateProBottomSheet(
                        overflowCtaItem(pro, SEND_MESSAGE)
                    )
                )
            }
            else -> {}
        }
    }

    // Keeps only Success values, and there is no take(1), so every later Success sends another
    // update. Returns null when there is no cached auth.
    private fun isProEligibleForMessages(pro: MyProsPro): Flow<EligibilityResponse>? {
        val auth = authenticationRepository.cachedAuthEntity ?: return null

        return projectsRepository.fetchIfProIsBlackList(auth.entityId, pro.spId)
            .map { if (it is Success) it() else null }.filterNotNull()
    }

    // The when covers all three pro types. The result is copied into a new mutable list.
    private fun determineBottomSheetCtas(pro: MyProsPro): List<ListBottomSheetItem> = when (pro.proType) {
        ProType.SERVICE -> getBookNowMoreCtas(pro)
        ProType.AD -> getAdsAndLeadsMoreCtas(pro)
        ProType.LEAD -> getAdsAndLeadsMoreCtas(pro)
    }.toMutableList()

    private fun getBookNowMoreCtas(pro: MyProsPro): List<ListBottomSheetItem> {
        val bottomSheetCtas = mutableListOf<ListBottomSheetItem>()

        val bookingDetailsDto = pro.bookingDetailsDto
        val providerId = bookingDetailsDto?.serviceProvider?.id

        // Rate-and-tip needs booking details with a provider id, no rating yet, no cancellation
        // and a finished appointment. Such a booking makes isActive false, so this row is always
        // followed by SEE_PROJECTS, giving [RATE_AND_TIP, SEE_PROJECTS].
        if (bookingDetailsDto != null &&
            providerId != null &&
            bookingDetailsDto.bookingRating == null &&
            !bookingDetailsDto.isCancelled &&
            bookingDetailsDto.isPostAppointment
        ) {
            bottomSheetCtas.add(overflowCtaItem(pro, RATE_AND_TIP))
        }

        // Exactly one of SEE_PROJECTS and SEE_PROJECT_DETAILS is added, depending on isActive.
        if (pro.isActive().not()) { // show this cta at the bottom if inactive
            bottomSheetCtas.add(overflowCtaItem(pro, SEE_PROJECTS))
        }

        if (pro.isActive()) {
            bottomSheetCtas.add(overflowCtaItem(pro, SEE_PROJECT_DETAILS))
        }

        return bottomSheetCtas
    }

    private fun getAdsAndLeadsMoreCtas(pro: MyProsPro): List<ListBottomSheetItem> {
        val bottomSheetCtas = mutableListOf<ListBottomSheetItem>()

        // CALL comes first, and only when there is a phone number. SEE_PROFILE is always added.
        if (pro.phoneNumber != null) {
            bottomSheetCtas.add(overflowCtaItem(pro, CALL))
        }

        bottomSheetCtas.add(overflowCtaItem(pro, SEE_PROFILE))

        return bottomSheetCtas
    }

    // The click lambda captures this pro, so the tap acts on the pro as it was when the sheet was
    // built, not on the list at tap time.
    @VisibleForTesting
    internal fun overflowCtaItem(pro: MyProsPro, cta: ProAdapterItemState.BottomSheetCTA, vararg formatArgs: Any): ListBottomSheetItem.SimpleText {
        return ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(cta.textRes, *formatArgs),
            onClicked = { handleBottomSheetCtas(pro, cta) }
        )
    }

    @VisibleForTesting
    fun handleBottomSheetCtas(pro: MyProsPro, cta: ProAdapterItemState.BottomSheetCTA) {
        when (cta) {
            CALL -> {
                myProsTracker.sendItemTappedEvent("Call", pro.proType)
                pro.phoneNumber?.let { phone -> sendEvent(MyProsEvent.NavigateToCallPro(phone)) }
            }
            SEND_MESSAGE -> {
                myProsTracker.sendItemTappedEvent("Send Message", pro.proType)
                sendEvent(MyProsEvent.NavigateToProMessageThread(pro.spId.toString()))
            }
            CANT_MESSAGE_THIS_PRO -> {}
            SEE_PROFILE -> {
                myProsTracker.sendItemTappedEvent("View Profile", pro.proType)
                // SERVICE pros get only the tracking. LEAD pros need a fetched project. AD pros
                // build a request from the last task and zip without a fetch, and send nothing
                // when there is no last task.
                when (pro.proType) {
                    ProType.SERVICE -> {}
                    ProType.LEAD -> {
                        val srOid = pro.srOidOfLastProject ?: return
                        getProject(srOid).onEach { project ->
                            sendEvent(
                                MyProsEvent.NavigateToProProfile(
                                    pro.toServiceProvider(),
                                    project.requireServiceRequest()
                                )
                            )
                        }.launchIn(viewModelScope)
                    }
                    ProType.AD -> {
                        val username = consumerManager.cachedConsumer?.username
                        pro.lastTaskDoneWithPro?.let { task ->
                            sendEvent(
                                MyProsEvent.NavigateToProProfile(
                                    pro.toServiceProvider(),
                                    task.toServiceRequest(username, pro.zipOfLastProject)
                                )
                            )
                        }
                    }
                }
            }
            SEE_PROJECT_DETAILS, SEE_PROJECTS -> {
                // The tracker is told which of the two rows was tapped. Both rows open the last
                // project's details after it is fetched.
                myProsTracker.seeProjectDetailsCTAClicked(cta == SEE_PROJECT_DETAILS, pro.proType)
                val srOid = pro.srOidOfLastProject ?: return
                getProject(srOid).onEach { projectClicked(it) }.launchIn(viewModelScope)
            }
            RATE_AND_TIP -> {
                myProsTracker.rateAndTipClicked(pro.proType)
                val bookingDetails = pro.bookingDetailsDto ?: return
                // The booking goes to projectManager before navigating. The ServiceRequest carries
                // only the srOid and the email, which becomes an empty string when there is no
                // cached consumer.
                projectManager.onBooking(bookingDetails)
                val sr = ServiceRequest()
                sr.serviceOId = bookingDetails.srOid
                sr.conEmail = consumerManager.cachedConsumer?.username.orEmpty()
                val viewObject = HandyBookingDetailsViewObject(
                    handyBookingDetails = bookingDetails,
                    serviceRequest = sr,
                    consumer = consumerManager.cachedConsumer
                )
                sendEvent(MyProsEvent.NavigateToRateAndTip(viewObject))
            }
            NONE -> {
            }
        }
    }

    // The external id comes from the booking's first appointment, so it is null for projects
    // without a booking.
    private fun projectClicked(project: MyProjectsProject) {
        val srOid = project.srOid
        val createdDateTime = project.createdDateTime
        val marketplace = project.isMarketplace

        // These only applies to bookings
        val externalId = project.booking?.firstAppointment?.externalId

        sendEvent(MyProsEvent.NavigateToProjectDetails(srOid, createdDateTime, marketplace, externalId))
    }

    // The disclaimer is shown only for SERVICE pros. A SERVICE pro without provider data uses the
    // logo placeholder, and all other pros use the avatar.
    fun toProAdapterItem(pro: MyProsPro): ProAdapterItemState {
        return ProAdapterItemState(
            proId = pro.spId,
            proImageUrl = pro.getProImage(),
            statusTag = pro.getStatusTag(),
            spName = pro.getProviderName(),
            description = pro.getDescription(),
            rating = pro.getProRatings(),
            ratingCnt = pro.getTotalRatings(),
            disclaimerText = if (pro.proType == ProType.SERVICE) pro.getDisclaimer() else null,
            cta1 = pro.decideCta1(),
            cta2 = pro.decideCta2(),
            lastProjectName = pro.lastProjectNameText(),
            lastProjectDate = pro.lastProjectDateText(),
            favorite = pro.getFavoriteStatus(),
            proImagePlaceholderResId = if (pro.proType == ProType.SERVICE && !pro.doesProviderExist()) {
                R.drawable.ic_angi_my_pros_logo
            } else {
                R.drawable.ic_my_pros_avatar
            }
        )
    }

    // True only when the booking's provider has a non-empty name and the card-update flag is on.
    // When the flag is off, every helper below uses the pro's own fields.
    private fun MyProsPro.doesProviderExist() = !this.bookingDetailsDto?.serviceProvider?.name.isNullOrEmpty() &&
        myProCardUpdateEnabled

    // Falls back in order: the provider photo if it is non-empty and the flag is on, then
    // proImageUrl, then an empty string.
    private fun MyProsPro.getProImage(): String {
        return bookingDetailsDto?.serviceProvider?.profilePhoto.takeUnless {
            it.isNullOrEmpty() || !myProCardUpdateEnabled
        } ?: proImageUrl ?: ""
    }

    // For SERVICE pros with provider data, this is the booking's task name. Otherwise it is the
    // first task plus a count, so tasks X, Y and Z read "X +2 more". No tasks gives an empty
    // string.
    private fun MyProsPro.getDescription() =
        if (proType == ProType.SERVICE && doesProviderExist()) {
            bookingDetailsDto?.serviceInfo?.taskName
        } else {
            taskList.getOrNull(0)?.let { task ->
                buildString {
                    append(task.taskName)
                    if (taskList.count() > 1) {
                        append(" +${taskList.count() - 1} more")
                    }
                }
            }
        }.orEmpty()

    // Returns text exactly when doesProviderExist would be false, that is when the name is empty
    // or the flag is off.
    private fun MyProsPro.getDisclaimer(): String? {
        return if (bookingDetailsDto?.serviceProvider?.name.isNullOrEmpty() ||
            !myProCardUpdateEnabled
        ) {
            resourceProvider.getString(R.string.my_pros_disclaimer)
        } else {
            null
        }
    }

    // Falls back in order: the provider name, then the pro's name, then an opt-in service name
    // looked up by the booking's taskOid, then an empty string.
    private fun MyProsPro.getProviderName(): String {
        val providerNameFromEndpoint = bookingDetailsDto?.serviceProvider?.name
        return if (doesProviderExist()) {
            providerNameFromEndpoint
        } else {
            name.ifEmpty {
                bookingDetailsDto?.serviceInfo?.taskOid?.let { taskOid ->
                    resourceProvider.getString(
                        R.string.opt_in_v3_service_name,
                        OptInv3TestServiceIds.getByTaskOId(taskOid).displayName
                    )
                }.orEmpty()
            }
        } ?: ""
    }

    // Uses the provider's average when provider data counts, and the pro's own rating otherwise. A
    // missing value gives 0.
    private fun MyProsPro.getProRatings(): Float {
        return if (doesProviderExist()) {
            bookingDetailsDto?.serviceProvider?.averageRating
        } else {
            rating?.toFloat()
        } ?: 0f
    }

    private fun MyProsPro.getTotalRatings(): Int {
        return if (doesProviderExist()) {
            bookingDetailsDto?.serviceProvider?.totalRatings
        } else {
            numberOfReviews
        } ?: 0
    }

    // Only one tag is shown, in priority order. For example, a pro with a pending payment who is
    // also out of network shows the payment tag.
    private fun MyProsPro.getStatusTag() = when {
        paymentRequestPending -> StatusTag(
            R.string.status_tag_payment_requested,
            R.drawable.blue_rounded,
            resourceProvider.getColor(R.color.ic_map_interstitial_line)
        )
        !inNetwork -> StatusTag(
            R.string.status_tag_out_of_network,
            R.drawable.gray_rounded,
            resourceProvider.getColor(R.color.buttons_primary_default)
        )
        fullyBooked -> StatusTag(
            R.string.status_tag_fully_booked,
            R.drawable.gray_rounded,
            resourceProvider.getColor(R.color.buttons_primary_default)
        )
        else -> null
    }

    private fun MyProsPro.lastProjectDateText(): String? {
        // The booking's first appointment date wins. Without a booking, active pros use the
        // request date and inactive pros use the completion date.
        val date = bookingDetailsDto?.firstAppointment?.dateAsLocalDate
            ?: if (isActive()) {
                mostRecentSrRequestDate
            } else {
                mostRecentSrCompleteDate
            }

        // SERVICE pros read "scheduled", others "requested". A pro without any date gets
        // no line.
        return if (date == null) {
            null
        } else if (isActive()) {
            if (proType == ProType.SERVICE) {
                resourceProvider.getString(R.string.my_pros_last_project_date_scheduled, lastProjectDateTimeFormatter.format(date!!))
            } else {
                resourceProvider.getString(R.string.my_pros_last_project_date_requested, lastProjectDateTimeFormatter.format(date!!))
            }
        } else if (date != null) {
            resourceProvider.getString(R.string.my_pros_last_project_date_completed, lastProjectDateTimeFormatter.format(date))
        } else null
    }

    // SERVICE pros take the name from the booking's service info, and other pros from their last
    // task. The result is null when the source is absent.
    private fun MyProsPro.lastProjectNameText() =
        if (proType == ProType.SERVICE) {
            bookingDetailsDto?.serviceInfo?.let {
                resourceProvider.getString(R.string.my_pros_last_project_name, it.taskName)
            }
        } else {
            lastTaskDoneWithPro?.let {
                resourceProvider.getString(R.string.my_pros_last_project_name, it.taskName)
            }
        }

    // Priority: PAY, then MANAGE_PROJECT for active SERVICE pros, then BOOK_AGAIN.
    private fun MyProsPro.decideCta1() =
        if (paymentRequestPending) {
            ProAdapterItemState.ProCTA.PAY
        } else if (proType == ProType.SERVICE && isActive()) {
            ProAdapterItemState.ProCTA.MANAGE_PROJECT
        } else {
            ProAdapterItemState.ProCTA.BOOK_AGAIN
        }

    // Filled only when PAY took the first slot. It then holds what the first slot would have held,
    // so an active SERVICE pro with a pending payment shows PAY and MANAGE_PROJECT.
    private fun MyProsPro.decideCta2() =
        if (paymentRequestPending) {
            if (proType == ProType.SERVICE && isActive()) {
                ProAdapterItemState.ProCTA.MANAGE_PROJECT
            } else {
                ProAdapterItemState.ProCTA.BOOK_AGAIN
            }
        } else {
            ProAdapterItemState.ProCTA.NONE
        }

    private fun MyProsPro.getFavoriteStatus(): Favorite {
        // Both FAVORITE and PREFERRED count as favourited.
        val isFavorite =
            bookingDetailsDto?.serviceProvider?.customerPreference == Preference.FAVORITE ||
                bookingDetailsDto?.serviceProvider?.customerPreference == Preference.PREFERRED
        // The heart is enabled only for SERVICE pros with a provider name while the favourite flag
        // is on. It does not depend on the card-update flag.
        val isEnabled = proType == ProType.SERVICE &&
            favoriteProEnabled &&
            !bookingDetailsDto?.serviceProvider?.name.isNullOrEmpty()

        return Favorite(isEnabled, isFavorite)
    }

    // Without cached auth this returns an empty flow, so callers' onEach blocks never run. Every
    // status updates apiLoadingState. A Fail sets FAILED but emits nothing, and only the first
    // Success project is delivered.
    fun getProject(srOid: Long): Flow<MyProjectsProject> {
        val authEntity = authenticationRepository.cachedAuthEntityFlow.value ?: return flow { }
        return projectsRepository.fetchProject(authEntity.entityId, srOid).onEach {
            val loadState = when (it) {
                is Loading -> LoadingState.LOADING
                is Success -> LoadingState.IDLE
                is Fail -> LoadingState.FAILED
            }
            apiLoadingState.value = loadState
        }.map { if (it is Success) it() else null }.filterNotNull().take(1)
    }

    // A null task gives taskOId 0.
    private fun MyProsTask?.toServiceRequest(conEmail: String?, zipOfLastProject: String?): ServiceRequest {
        val sr = ServiceRequest()
        sr.taskOId = this?.taskOid ?: 0L
        sr.conEmail = conEmail
        sr.conZip = zipOfLastProject
        return sr
    }

    // LEAD and SERVICE pros map to source type HA, and AD pros to AL. A missing rating becomes
    // 0.0, and the provider is always marked as contacted.
    fun MyProsPro.toServiceProvider(): ServiceProvider {
        val sp = ServiceProvider()
        sp.id = this.spId
        sp.companyName = this.name
        sp.businessPhone = this.phoneNumber
        sp.ratingCount = this.numberOfReviews
        sp.compositeRating = this.rating?.toDouble() ?: 0.0
        sp.proSourceType = when (this.proType) {
            ProType.LEAD, ProType.SERVICE -> com.norrino.consumer.entity.ProType.HA
            ProType.AD -> com.norrino.consumer.entity.ProType.AL
        }
        sp.isContacted = true
        return sp
    }

    fun logProDetailsEvent(pros: List<MyProsPro>) {
        myProsTracker.logProDetails(pros)
        isInitialLoad = false
    }

    // With a booking, a pro is active until the appointment has passed. Without one, the request
    // date must be strictly after today, so a request dated today counts as inactive. With
    // neither, the pro is inactive.
    private fun MyProsPro.isActive(): Boolean {
        return when {
            bookingDetailsDto != null -> bookingDetailsDto.isPostAppointment.not()
            mostRecentSrRequestDate != null -> mostRecentSrRequestDate.isAfter(LocalDate.now())
            else -> false
        }
    }

    // isFavorite is the heart's current state. false favourites at once. true opens a confirmation
    // dialog, whose answer comes back through proUnFavoriteClicked or proUnFavoriteCancelled.
    override fun proHeartButtonClicked(itemPosition: Int, isFavorite: Boolean) {
        val pro = getProsList().getOrNull(itemPosition) ?: error("not item available at position $itemPosition")

        val action = if (isFavorite) "Unfavorite" else "Favorite"
        val providerName = ProType.SERVICE
        val proId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
        val bookingId = pro.bookingDetailsDto?.bookingId.orEmpty()
        myProsTracker.logFavoriteUnFavoriteTappedEvent(
            "My Pros",
            action,
            providerName,
            proId,
            bookingId
        )
        if (!isFavorite) {
            proFavoriteClicked(itemPosition, pro)
        } else {
            val modalText = resourceProvider.getString(R.string.unfavorite_confirmation_modal)
            val favoriteEnum = ProType.SERVICE
            val vendorId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
            val taskOid = pro.bookingDetailsDto?.bookingId.orEmpty()
            myProsTracker.unFavoriteConfirmationPopupShown(
                modalText,
                favoriteEnum,
                vendorId,
                taskOid,
                "My Pros"
            )
            sendEvent(MyProsEvent.ShowUnFavoriteConfirmationDialog(itemPosition, pro))
        }
    }

    private fun proFavoriteClicked(itemPosition: Int, pro: MyProsPro) {
        // Without booking details, no preference call is made and the error event is sent at once.
        pro.bookingDetailsDto?.let {
            setProPreferences(pro, true).onEach { success ->
                if (success) {
                    val providerName = it.serviceProvider?.name.orEmpty()
                    val message = resourceProvider.getString(R.string.favorite_pro_success_toast, providerName)
                    sendEvent(MyProsEvent.FavoriteProSuccessful(itemPosition, message))
                } else {
                    val message = resourceProvider.getString(R.string.favorite_pro_error_toast)
                    sendEvent(MyProsEvent.FavoriteProOnError(itemPosition, message))
                }
            }.launchIn(viewModelScope)
        } ?: run {
            sendEvent(
                MyProsEvent.FavoriteProOnError(
                    itemPosition,
                    resourceProvider.getString(R.string.favorite_pro_error_toast)
                )
            )
        }
    }

    // true sends FAVORITE and false sends INDIFFERENT. A missing external id is sent as an empty
    // string and a missing taskOid as 0. Only an emitted true maps to success, so null or false
    // counts as failure.
    fun setProPreferences(pro: MyProsPro, favoritePro: Boolean): Flow<Boolean> {
        val proId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
        val taskOId = pro.bookingDetailsDto?.serviceInfo?.taskOid ?: 0L
        return proManager.setProPreference(
            proId,
            taskOId,
            if (favoritePro) Preference.FAVORITE else Preference.INDIFFERENT,
            SourceId.FAVORITE_UNFAVORITE
        ).map { it == true }
    }

    override fun proUnFavoriteClicked(itemPosition: Int, pro: MyProsPro) {
        val confirmationModalText = resourceProvider.getString(R.string.unfavorite_confirmation_modal)
        val providerName = ProType.SERVICE
        val externalId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
        val bookingId = pro.bookingDetailsDto?.bookingId.orEmpty()
        myProsTracker.logFavoriteUnFavoriteTappedEvent(
            confirmationModalText,
            "Remove Pro",
            providerName,
            externalId,
            bookingId
        )

        // As with favouriting, missing booking details skip the call and send the error event.
        pro.bookingDetailsDto?.let {
            setProPreferences(pro, false).onEach { success ->
                if (success) {
                    val providerName = it.serviceProvider?.name.orEmpty()
                    val message = resourceProvider.getString(R.string.unfavorite_pro_success_toast, providerName)
                    sendEvent(MyProsEvent.UnFavoriteProSuccessful(itemPosition, message))
                } else {
                    val message = resourceProvider.getString(R.string.unfavorite_pro_error_toast)
                    sendEvent(MyProsEvent.UnFavoriteProOnError(itemPosition, message))
                }
            }.launchIn(viewModelScope)
        } ?: run {
            sendEvent(
                MyProsEvent.UnFavoriteProOnError(
                    itemPosition,
                    resourceProvider.getString(R.string.unfavorite_pro_error_toast)
                )
            )
        }
    }

    // Only records that the user kept the favourite. No preference change is made.
    override fun proUnFavoriteCancelled(itemPosition: Int, pro: MyProsPro) {
        val confirmationModalText = resourceProvider.getString(R.string.unfavorite_confirmation_modal)
        val providerName = ProType.SERVICE
        val externalId = pro.bookingDetailsDto?.serviceProvider?.externalId.orEmpty()
        val bookingId = pro.bookingDetailsDto?.bookingId.orEmpty()
        myProsTracker.logFavoriteUnFavoriteTappedEvent(
            confirmationModalText,
            "Keep Favorite",
            providerName,
            externalId,
            bookingId
        )
    }

    // Launches one coroutine per event so callers never suspend. Each emit then waits for current
    // subscribers, and an event sent with none is lost.
    internal fun sendEvent(event: MyProsEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }


    companion object {
        const val MY_PROS_PROMOTIONAL_MODAL_PREFERENCE_KEY = "My Pros Promotional Modal Shown"
        const val MY_PROS_PROMOTIONAL_MODAL_PREFERENCE_PREFS = "My Pros Promotional Modal"
    }
}
