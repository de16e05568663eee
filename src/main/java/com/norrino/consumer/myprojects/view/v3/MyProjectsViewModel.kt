/*
 * Drives the My Projects screen. It turns the cached authentication entity into two paged project
 * lists, decides which view the screen shows, and turns taps into one-shot MyProjectsEvent
 * navigation, dialog and refresh events. The private _uiState holds tab, loading, error, empty and
 * prequalification state, and uiState combines it with the auth flow and a one-time comm-auth
 * check to derive displayView. The screen reports list results back through updateDataState, which
 * updates the per-tab flags and the displayed-project lists that feed a one-time analytics event.
 * Each project card gets its text, its buttons from determineCallToActions and, with the card
 * redesign on, a message box from messageBoxItem, and all of these rely on getDisplayStatus.
 */
package com.norrino.consumer.myprojects.view.v3

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.affirm.android.Affirm
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isCommAuthEnabled
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.appproperty.showCloseSrCtaDays
import com.norrino.consumer.appproperty.isMyProjectsCardRedesignEnabled
import com.norrino.consumer.appproperty.isRefreshPolicyEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.data.MessageBoxItem
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.projectsredesign.viewmodel.toSubSpan
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.toDeviceZonedDateTimeOrNull
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Shorthand for the type of the event stream declared as _events.
 */
private typealias Actions = MutableSharedFlow<MyProjectsEvent>

/**
 * View model for managing the state of the My Projects page.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(
    ExperimentalCoroutinesApi::class
)
/**
 * The injected collaborators fall into three groups: repositories that load or change data
 * (projects, auth, Affirm, pay-pro, notification center), loggers, and switches read through
 * abTestManager, abTestManagerV2, appPropertyManager and the welcome-screen shared preferences.
 */
class MyProjectsViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    internal val myProjectsRepository: MyProjectsRepository,
    private val resourceProvider: ResourceProvider,
    private val consumerManager: ConsumerManager,
    internal val abTestManager: ABTestManager,
    internal val appPropertyManager: AppPropertyManager,
    @Named("WELCOME_SCREEN_PREFS") private val sharedPrefs: SharedPreferences,
    private val affirmPromoRequest: Affirm.PromoRequestData,
    @Named("HA_CONFIG") private val affirmConfigHA: AffirmUtility.AffirmConfiguration,
    private val affirmRepository: AffirmRepository,
    internal val eventLogger: EventLogger,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val newProjectManager: NewProjectManager,
    private val dispatcherProvider: DispatcherProvider,
    private val payProRepository: PayProRepository,
    private val projectManager: ProjectManager,
    private val rateAndTipManager: RateAndTipManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val notif: NotificationCenterRepository,
    private val myProjectsPerformanceLogger: MyProjectsPerformanceLogger
) : ViewModel() {

    // Holds the coroutine started by the latest markAsDone call. A new call cancels it first, so
    // only the most recent call goes on to emit its result events.
    private var closeProjectJob: Job? = null

    // One-shot guard for logProjectListDetailsEvent. It is set on the first call and never reset,
    // so the list analytics event is sent at most once per view model.
    private var didLogInitialLoad = false

    // Re-read from appPropertyManager on every access. Button choice, card layout and date text
    // therefore follow the current property value, not one captured at construction.
    private val isProjectCardRedesignEnabled: Boolean
        get() = appPropertyManager.isMyProjectsCardRedesignEnabled

    // Exposes the refresh-policy app property to callers. Like the card redesign flag, it is read
    // fresh on each call.
    fun isRefreshPolicyEnabled(): Boolean {
        return appPropertyManager.isRefreshPolicyEnabled
    }

    // Read once while the view model is built, with false when the preference is absent. It gates
    // Affirm prequalification in initAffirm. It is also passed as pirEnabled when cards are built,
    // so it controls the reschedule-request message box too.
    private val isPrequalFeatureActive =
        sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, false)

    // Starting value for both _uiState and uiState. Because isCommAuthEnabled is null here,
    // calculateDisplayView returns DisplayView.NONE before it looks at the auth entity or the
    // tabs. The first name falls back to an empty string when no consumer is cached.
    private val initialUiState: MyProjectsUiState = MyProjectsUiState(
        displayView = calculateDisplayView(
            isCommAuthEnabled = null,
            authEntity = authenticationRepository.cachedAuthEntity,
            state = MyProjectsUiState()
        ),
        userFirstName = consumerManager.getCachedConsumer()?.firstName ?: ""
    )

    // Latest project lists the screen reported through updateDataState, one per tab. They feed
    // only the analytics combine in init, not the paged lists.
    private val displayedInProgressProjects = MutableStateFlow<List<MyProjectsProject>>(emptyList())
    private val displayedDoneProjects = MutableStateFlow<List<MyProjectsProject>>(emptyList())

    // Source of truth for screen state. Readers see it only through uiState, which layers the
    // computed displayView and first name on top.
    private val _uiState = MutableStateFlow(initialUiState)
    // Created with MutableSharedFlow defaults: no replay and no buffer. emit suspends until the
    // current collectors take the event, and an event emitted while nothing collects is lost
    // rather than queued.
    private val _events: Actions = MutableSharedFlow()
    // Writable stream kept internal; it is exposed to the screen only in read-only form as
    // typeResult.
    internal val _typeResult = MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>()

    val typeResult: SharedFlow<MyProjectTypeRemoteMediatorCallback> =
        _typeResult.asSharedFlow()

    // Read-only view of _events that the screen collects for navigation, dialogs and refresh
    // requests.
    val events: SharedFlow<MyProjectsEvent> = _events.asSharedFlow()

    // Each emission of the cached auth entity restarts loading. flatMapLatest cancels the previous
    // collectOpenProjects run and starts one for the new entity, so a change of entity replaces
    // the list instead of merging pages. Every paged item becomes a card whose tap goes through
    // projectClicked with the IN_PROGRESS tab.
    val inProgressProjects: Flow<PagingData<ProjectAdapterItem.Project>> =
        authenticationRepository.cachedAuthEntityFlow
            .flatMapLatest { flow { collectOpenProjects(this, it) } }
            .map { pagingData ->
                pagingData.map { item ->
                    item.toProjectVO(isPrequalFeatureActive) { project ->
                        projectClicked(project, ProjectsTab.IN_PROGRESS)
                    }
                }
            }
            .catch {
                // A failure anywhere upstream is reported only to the performance logger. After
                // catch handles it the flow completes, so later auth emissions no longer reach
                // this collection.
                myProjectsPerformanceLogger.openProjectsFailedToLoad()
            }

    // Same pipeline as inProgressProjects, but built from collectClosedProjects, with taps routed
    // as the DONE tab.
    val doneProjects: Flow<PagingData<ProjectAdapterItem.Project>> =
        authenticationRepository.cachedAuthEntityFlow
            .flatMapLatest { flow { collectClosedProjects(this, it) } }
            .map { pagingData ->
                pagingData.map { item ->
                    item.toProjectVO(isPrequalFeatureActive) { project ->
                        projectClicked(project, ProjectsTab.DONE)
                    }
                }
            }
            .catch {
                // Failure handling mirrors the in-progress list but uses its own logger call.
                myProjectsPerformanceLogger.doneProjectsFailedToLoad()
            }

    // Produces the same per-item mapping that inProgressProjects uses, as a standalone suspend
    // function value for callers that map items outside that flow.
    internal fun inProgressProjectTransform(): suspend (MyProjectsProject) -> ProjectAdapterItem.Project =
        { item -> item.toProjectVO(isPrequalFeatureActive) { project -> projectClicked(project, ProjectsTab.IN_PROGRESS) } }

    // Done-tab counterpart of inProgressProjectTransform: same mapping, with taps reported as the
    // DONE tab.
    internal fun doneProjectTransform(): suspend (MyProjectsProject) -> ProjectAdapterItem.Project =
        { item -> item.toProjectVO(isPrequalFeatureActive) { project -> projectClicked(project, ProjectsTab.DONE) } }

    // Recomputes the visible state whenever the comm-auth result, the auth entity or _uiState
    // changes. commAuthEnabled emits exactly once, and combine waits for every source, so until
    // that check returns the value stays initialValue with DisplayView.NONE. With WhileSubscribed,
    // the upstream work, including the comm-auth check, starts with the first collector and stops
    // when the last one leaves.
    val uiState: StateFlow<MyProjectsUiState> = combine(
        commAuthEnabled(),
        authenticationRepository.cachedAuthEntityFlow,
        _uiState
    ) { isCommAuthEnabled, authEntity, state ->
        val displayView = calculateDisplayView(isCommAuthEnabled, authEntity, state)
        // The first name is re-read from the consumer cache on every recomputation. A consumer
        // cached after construction therefore shows up the next time any source emits.
        state.copy(
            displayView = displayView,
            userFirstName = consumerManager.getCachedConsumer()?.firstName ?: ""
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = initialUiState
    )

    // The auth entity flow, exposed unchanged for the screen.
    val auth = authenticationRepository.cachedAuthEntityFlow

    // CTAs
    val ctaAddToCalendar = CallToAction(
        textResId = R.string.add_to_calendar,
        onClick = { project ->
            eventLogger.event("MyProjects_Add to Calendar")
            project.booking?.firstAppointment?.let { appointment ->
                val appDate = appointment.date

                // The calendar entry uses only the first appointment, and nothing happens when the
                // booking or that appointment is missing. getOrNull keeps an appointment with no
                // time windows from throwing.
                val slot = appointment.timeWindows.getOrNull(0)
                // When there is no window, or its start is null, the appointment's own start time
                // is used. The let only passes the value through unchanged.
                val startTime = slot?.timeWindowStartTime?.let {
                    it
                } ?: appointment.startTime

                // The end time uses the same fallback on its own, so a window with only a start
                // can be paired with the appointment's end.
                val endTime = slot?.timeWindowEndTime?.let {
                    it
                } ?: appointment.endTime

                // Date and time are joined as "<weekday>, <month> <day>, <year> @ <h:mm AM/PM>" to
                // match the pattern, read in the booking's time zone and turned into an instant.
                // runCatching turns any parse or zone failure into null instead of throwing.
                val startAsOffsetDateTime = kotlin.runCatching {
                    LocalDateTime.parse(
                        "$appDate @ $startTime",
                        DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy @ h:mm a")
                    ).atZone(ZoneId.of(project.booking!!.bookingTimeZone)).toInstant()
                }.getOrNull()

                // The end instant is parsed the same way, with the same pattern and the same zone.
                val endAsOffsetDateTime = kotlin.runCatching {
                    LocalDateTime.parse(
                        "$appDate @ $endTime",
                        DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy @ h:mm a")
                    ).atZone(ZoneId.of(project.booking!!.bookingTimeZone)).toInstant()
                }.getOrNull()

                // Navigation happens only when both instants parsed; otherwise the tap is logged
                // and nothing else happens. The event carries the start and end as epoch
                // milliseconds.
                if (startAsOffsetDateTime != null && endAsOffsetDateTime != null) {
                    sendEvent(
                        MyProjectsEvent.NavigateToCalendarScreen(
                            project.taskDescription,
                            startAsOffsetDateTime.toEpochMilli(),
                            endAsOffsetDateTime.toEpochMilli()
                        )
                    )
                }
            }
        }
    )
    // Opens booking management only for a project with a booking and a cached consumer that has a
    // username. When username is null, return@run leaves the run block, so no event is sent.
    val ctaMakeAnUpdate = CallToAction(
        textResId = R.string.make_an_update,
        onClick = { project ->
            eventLogger.event("MyProjects_Manage Booking")
            project.booking?.let { handyUpcomingBooking ->
                consumerManager.getCachedConsumer()?.run {
                    sendEvent(
                        MyProjectsEvent.NavigateToManageBooking(
                            HandyBookingDetailsViewObject(
                                handyBookingDetails = handyUpcomingBooking,
                                serviceRequest = project.toServiceRequest(conEmail = username ?: return@run),
                                consumer = consumerManager.getCachedConsumer()
                            )
                        )
                    )
                }
            }
        }
    )

    // Book-again for book-now projects. The analytics call depends on the card redesign flag.
    // Navigation needs a booking, which is passed together with the task id and description in a
    // BookAgainTask.
    val ctaBookNowBookAgain = CallToAction(
        textResId = MessageBoxItem.MessageCTA.BOOK_AGAIN.textRes,
        onClick = { project ->

            if (isProjectCardRedesignEnabled) {
                eventLogger.itemTappedEvent(
                    "CTA_Book Again",
                    "My Projects",
                    mapOf("ProjectType" to project.toProjectType)
                )
            } else {
                eventLogger.event("MyProjects_Book Again")
            }
            project.booking?.let {
                sendEvent(MyProjectsEvent.NavigateToBookAgain(BookAgainTask(project.taskOid, project.taskDescription, it)))
            }
        }
    )

    // Closes nothing by itself. It only asks the screen for confirmation, which then leads to
    // markAsDone or confirmMarkAsDoneDismissed.
    val ctaMarkDone = CallToAction(
        textResId = R.string.mark_as_done,
        onClick = { project ->
            if (isProjectCardRedesignEnabled) {
                eventLogger.itemTappedEvent(
                    "CTA_Mark as Done",
                    "My Projects",
                    mapOf("ProjectType" to project.toProjectType)
                )
            } else {
                eventLogger.event("My Projects_Mark Completed")
            }
            sendEvent(MyProjectsEvent.ConfirmMarkAsDone(project))
        }
    )
    // Book-again for projects that aren't book-now. It starts a new-project draft through
    // newProjectManager, copies the zip, task name and task id into it, then navigates.
    val ctaMarketplaceBookAgain = CallToAction(
        textResId = MessageBoxItem.MessageCTA.BOOK_AGAIN.textRes,
        onClick = { project ->
            eventLogger.itemTappedEvent(
                "CTA_Book Again",
                "My Projects",
                mapOf("ProjectType" to project.toProjectType)
            )

            newProjectManager.initializeNewProject()
            newProjectManager.project.run {
                // These assignments run after initializeNewProject, so they are written to the
                // project object that call prepared.
                postalCode = project.zip
                taskName = project.taskDescription
                taskID = project.taskOid
            }
            sendEvent(MyProjectsEvent.NavigateToNewProject)
        }
    )
    // Both a legacy event and an item-tapped event are logged on every tap. Navigation needs a
    // booking and a cached username. Only then is the project handed to projectManager before the
    // rate-and-tip screen opens.
    val ctaRateAndTip: CallToAction = CallToAction(
        textResId = MessageBoxItem.MessageCTA.RATE_AND_TIP.textRes,
        onClick = { project ->
            eventLogger.event("MyProjects_Rate_And_Tip")
            eventLogger.itemTappedEvent("Notification_Rate And Tip", "My Projects")

            project.booking?.let { booking ->
                consumerManager.getCachedConsumer()?.run {
                    // When username is absent, the run block is left, so neither projectManager
                    // nor navigation is touched.
                    val consumerEmail = username ?: return@run
                    projectManager.onProject(project)
                    sendEvent(
                        MyProjectsEvent.NavigateToRateAndTip(
                            HandyBookingDetailsViewObject(
                                handyBookingDetails = booking,
                                serviceRequest = project.toServiceRequest(
                                    conEmail = consumerEmail
                                ),
                                consumer = consumerManager.getCachedConsumer()
                            )
                        )
                    )
                }
            }

        }
    )

    // Opens the contact sheet with the pro's name, or an empty name when the booking has no
    // provider. The options come from getContactProCtasForBookNow, which returns an empty list
    // when there is no booking.
    val ctaContactPro = CallToAction(
        textResId = R.string.contact_button,
        onClick = { project ->
            eventLogger.event("My Projects_Contact your pro CTA")
            val proName: String = project.booking?.serviceProvider?.name ?: ""
            val options = getContactProCtasForBookNow(project)
            sendEvent(MyProjectsEvent.ShowContactPro(proName = proName, options = options))
        }
    )

    // Runs in declaration order with the property initializers, so it has to stay below the two
    // displayed-project fields it combines. Every change to either list recombines them, and the
    // filter skips empty totals.
    init {
        // Logs the project list details once, when the first projects have been displayed
        combine(displayedInProgressProjects, displayedDoneProjects) { inProgress, done ->
            inProgress + done
        }
            .filter { it.isNotEmpty() }
            .onEach { logProjectListDetailsEvent(it) }
            .launchIn(viewModelScope)
    }

    // Opens project details with goToPhotos set, for the photos-and-notes message box. It needs a
    // cached consumer with a username; otherwise nothing is sent.
    private val photosAndNotesCta = CallToAction(
        textResId = MessageBoxItem.MessageCTA.PHOTOS_AND_NOTES.textRes,
        onClick = { project ->
            eventLogger.itemTappedEvent("Notification_Add Notes", "My Projects")
            consumerManager.getCachedConsumer()?.run {
                sendEvent(
                    MyProjectsEvent.NavigateToProjectDetails(
                        sr = project.toServiceRequest(conEmail = username ?: return@run),
                        createdDateTime = project.createdDateTime,
                        goToPhotos = true,
                        isMarketPlace = project.isMarketplace,
                        appointmentExternalId = project.booking?.firstAppointment?.externalId
                    )
                )
            }
        }
    )

    // The page view carries the current tab from uiState and the auth entity id, which is null
    // when no entity is cached. Performance tracking starts after that event is logged.
    fun viewCreated() {
        val authEntity = authenticationRepository.cachedAuthEntity
        eventLogger.onPageView(
            "My Projects",
            mapOf(
                "consumerID" to authEntity?.entityId,
                "tabview" to uiState.value.currentTab
            )
        )
        myProjectsPerformanceLogger.startTracking()
    }

    // Called from the init combine with the in-progress and done lists merged into one.
    fun logProjectListDetailsEvent(list: List<MyProjectsProject>) {
        // Once the first call has passed, every later call returns here, even with a different
        // list.
        if (didLogInitialLoad) {
            return
        }
        didLogInitialLoad = true
        // The property map is built and logged on Dispatchers.IO rather than on the caller's
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            logProjectListDetailsInBackground(list)
        }
    }

    // A tap on the tab already shown does nothing: no analytics and no state change.
    fun tabSelected(tab: ProjectsTab) {
        if (uiState.value.currentTab != tab) {
            val eventName = when (tab) {
                ProjectsTab.IN_PROGRESS -> "Tab_In Progress"
                ProjectsTab.DONE -> "Tab_Done"
            }
            eventLogger.itemTappedEvent(eventName, "My Projects")
            // Writing _uiState makes uiState recombine, which recomputes displayView from the
            // state of the newly selected tab.
            _uiState.value = _uiState.value.copy(currentTab = tab)
        }
    }

    // Logs the error-screen tap, then runs exactly the same reload as refreshData.
    fun reloadFromErrorScreen() {
        eventLogger.itemTappedEvent("Error_Refresh", "Error Screen")
        refreshData()
    }

    // Marks a reload started by the user, flags the current tab as loading with hasInitiallyLoaded
    // cleared, then asks the screen to refresh that tab.
    fun refreshData() {
        // Must come before updateDataState. That call keeps userInitiatedReloadInProgress only
        // while loading is true, so this order leaves the flag set until a later non-loading
        // report clears it.
        _uiState.update { it.copy(userInitiatedReloadInProgress = true) }
        updateDataState(tab = uiState.value.currentTab, loading = true, initialDataLoad = false)
        sendEvent(MyProjectsEvent.RefreshData(tab = uiState.value.currentTab))
    }

    // Callback the screen uses to report paging results for one tab. Only the named tab changes. A
    // null isEmpty keeps the tab's previous empty flag, and error alone decides isErrorOnRefresh.
    // For example, DONE with loading false and isEmpty true leaves the in-progress tab untouched
    // and sets the done tab to not loading, empty and error-free.
    fun updateDataState(
        tab: ProjectsTab,
        loading: Boolean,
        error: Throwable? = null,
        isEmpty: Boolean? = null,
        initialDataLoad: Boolean,
        projectsInList: List<MyProjectsProject>? = null
    ) {
        _uiState.update { item ->
            val updatedInProgressTabState =
                if (tab.isInProgress)
                    item.inProgressTabState.copy(
                        isInitiallyLoading = loading,
                        isDataEmpty = isEmpty ?: item.inProgressTabState.isDataEmpty,
                        isErrorOnRefresh = error != null,
                        hasInitiallyLoaded = initialDataLoad
                    )
                else
                    item.inProgressTabState

            val updatedDoneTabState =
                if (tab.isDone)
                    item.doneTabState.copy(
                        isInitiallyLoading = loading,
                        isDataEmpty = isEmpty ?: item.doneTabState.isDataEmpty,
                        isErrorOnRefresh = error != null,
                        hasInitiallyLoaded = initialDataLoad
                    )
                else
                    item.doneTabState
            // A user-started reload stays flagged while loading continues. The first non-loading
            // report for either tab clears it.
            val updatedReloadStatus = if (loading) {
                item.userInitiatedReloadInProgress
            } else {
                false
            }
            item.copy(
                inProgressTabState = updatedInProgressTabState,
                doneTabState = updatedDoneTabState,
                userInitiatedReloadInProgress = updatedReloadStatus
            )
        }
        // Project lists are optional. When given, a list replaces the displayed list for its tab,
        // which feeds the one-time analytics event in init.
        projectsInList?.let { projects ->
            when (tab) {
                ProjectsTab.DONE -> displayedDoneProjects.update { projects }
                ProjectsTab.IN_PROGRESS -> displayedInProgressProjects.update {
                    // Counts in-progress projects with a pro reschedule request and reports that
                    // count to the notification center before storing the list; done-tab lists
                    // don't change it. For example, two of five projects with such a request
                    // report 2.
                    val renegotiationCount = projects.count { it.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true }
                    notif.updatePendingProjects(renegotiationCount)
                    projects
                }
            }
        }

        // Only a non-null error logs an error page view. errorType is the HTTP status code when
        // the error is an HttpException, and null otherwise.
        error?.run {
            val errorHeading =
                resourceProvider.getString(R.string.global_network_error_heading)
            val errorText: String =
                resourceProvider.getString(R.string.global_network_error_subheading)
            val errorCode = (error as? HttpException)?.code()
            eventLogger.onPageView(
                "Error Screen",
                mapOf(
                    "errorCopy" to "$errorHeading $errorText",
                    "errorType" to errorCode,
                    "errorLocation" to "My Projects"
                )
            )
        }
    }

    // Each event is emitted from its own coroutine in viewModelScope, so callers never suspend.
    // The pending emit is cancelled together with the view model's scope.
    private fun sendEvent(event: MyProjectsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    // Cold flow that runs commAuthEnabledCheck on the IO dispatcher and emits its single result.
    // Each new collection, such as uiState restarting under WhileSubscribed, runs the check again.
    private fun commAuthEnabled(): Flow<Boolean> = flow {
        emit(withContext(dispatcherProvider.io) { commAuthEnabledCheck() })
    }

    private suspend fun commAuthEnabledCheck(): Boolean {
        // Without a decision for the test the app property is not consulted at all
        val commAuthExperiment: ABTest = abTestManager
            .getDecisionFor(ABTests.commAuthTest)
            .getOrNull() ?: return false
        // Only condition 1 turns the experiment on; both the experiment and the property must be on.
        return commAuthExperiment.chosenCondition == 1 && appPropertyManager.isCommAuthEnabled
    }

    // Runs in the background coroutine started by logProjectListDetailsEvent. For three projects,
    // two book-now and one marketplace, it sends hasBookNow true, numberOfProjects 3,
    // booknowProjectCount 2 and marketplaceProjectCount 1. ProjectType lists each distinct type
    // once, in first-seen order.
    private fun logProjectListDetailsInBackground(projects: List<MyProjectsProject>) {
        val properties = mapOf(
            "hasBookNow" to projects.any { it.isBookNow },
            "numberOfProjects" to projects.size,
            "ProjectType" to projects.map { it.toProjectType }.distinct(),
            "marketplaceProjectCount" to projects.filter { it.isMarketplace }.size,
            "booknowProjectCount" to projects.filter { it.isBookNow }.size,
            "proRescheduleProjectCount" to projects.filter { it.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true }.size,
            "hasProReschedule" to projects.any { it.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true }
        )
        eventLogger.event("My Projects", properties)
    }

    // Maps comm-auth status, auth entity and tab state to the view to show. A null status means
    // the check hasn't finished and gives NONE; a null entity gives NO_AUTH. With comm auth on,
    // only hard-authed users see their tab's view and comm-authed users see COMM_AUTH. With it
    // off, either auth type sees the tab's view. Every other case ends as NO_AUTH.
    private fun calculateDisplayView(
        isCommAuthEnabled: Boolean?,
        authEntity: AuthenticationEntity?,
        state: MyProjectsUiState
    ): DisplayView {
        if (isCommAuthEnabled == null) {
            return DisplayView.NONE
        }
        val displayView =
            authEntity?.run {
                when (isCommAuthEnabled) {
                    true -> when {
                        authenticationType.isHardAuthed -> {
                            when (state.currentTab) {
                                ProjectsTab.IN_PROGRESS ->
                                    calculateDisplayViewForTab(state.inProgressTabState)
                                ProjectsTab.DONE ->
                                    calculateDisplayViewForTab(state.doneTabState)
                            }
                        }
                        authenticationType.isCommAuthed -> DisplayView.COMM_AUTH
                        else -> null
                    }
                    false -> when {
                        authenticationType.isHardAuthed || authenticationType.isCommAuthed -> {
                            when (state.currentTab) {
                                ProjectsTab.IN_PROGRESS ->
                                    calculateDisplayViewForTab(state.inProgressTabState)
                                ProjectsTab.DONE ->
                                    calculateDisplayViewForTab(state.doneTabState)
                            }
                        }
                        else -> null
                    }
                }
            }
        return displayView ?: DisplayView.NO_AUTH
    }

    // The order sets priority: empty beats error, and error beats loading, so a tab that is both
    // empty and loading shows EMPTY. The error branch logs the failure metric as a side effect.
    // Since uiState recomputes on every source change, the metric is logged again on each
    // recomputation while the flag stays set.
    private fun calculateDisplayViewForTab(tabState: TabState) =
        when {
            tabState.isDataEmpty -> DisplayView.EMPTY
            tabState.isErrorOnRefresh -> {
                logMyProjectsFailureMetric()
                DisplayView.ERROR
            }
            tabState.isInitiallyLoading -> DisplayView.SHIMMER
            else -> DisplayView.LIST
        }

    // Chooses a card's buttons; the first matching branch wins, so order matters. Upcoming
    // book-now cards get calendar and update buttons, but only without the redesign. Cancelled
    // book-now cards, and done ones under the redesign, get book-again unless the booking's
    // partner flag is set. Without the redesign, an unrated done non-partner card with no
    // paymentStatus gets rate-and-tip plus book-again. A partner card in the same state gets
    // rate-and-tip alone. Remaining done non-partner cards get book-again.
    fun determineCallToActions(
        proj: MyProjectsProject
    ): CallToActions {
        val displayStatus = proj.getDisplayStatus()
        val booking: HandyBookingDetailsDTO? = proj.booking
        return if (
            proj.isBookNow &&
            displayStatus.isUpcoming &&
            !isProjectCardRedesignEnabled
        ) {
            CallToActions(
                primaryAction = ctaAddToCalendar,
                secondaryAction = ctaMakeAnUpdate
            )
        } else if (
            proj.isBookNow &&
            displayStatus.isCancelled &&
            (booking == null || booking.isAngiPartner.not())
        ) {
            CallToActions(primaryAction = ctaBookNowBookAgain)
        } else if (
            proj.isBookNow &&
            displayStatus.isDone &&
            (booking == null || booking.isAngiPartner.not()) &&
            isProjectCardRedesignEnabled
        ) {
            CallToActions(primaryAction = ctaBookNowBookAgain)
        } else if (
            proj.isBookNow &&
            displayStatus.isDone &&
            (booking == null || booking.isAngiPartner.not()) &&
            booking?.bookingRating == null &&
            proj.paymentStatus == null
        ) {
            CallToActions(primaryAction = ctaRateAndTip, secondaryAction = ctaBookNowBookAgain)
        } else if (
            proj.isBookNow &&
            displayStatus.isDone &&
            booking != null && booking.isAngiPartner &&
            booking.bookingRating == null &&
            proj.paymentStatus == null
        ) {
            CallToActions(primaryAction = ctaRateAndTip)
        } else if (
            proj.isBookNow &&
            displayStatus.isDone &&
            (booking == null || booking.isAngiPartner.not())
        ) {
            CallToActions(primaryAction = ctaBookNowBookAgain)
        } else if (
            !proj.isBookNow &&
            proj.isCurrentProject &&
            proj.createdDateTime.plusDays(
                appPropertyManager.showCloseSrCtaDays.toLong()
            )
            .isBefore(ZonedDateTime.now())
        ) {
            CallToActions(primaryAction = ctaMarkDone)
        } else if (
            !proj.isBookNow &&
            !proj.isCurrentProject

        ) {
            CallToActions(primaryAction = ctaMarketplaceBookAgain)

        } else {
            // Everything left gets no buttons, such as an upcoming book-now card under the
            // redesign or a rated, done partner booking.
            CallToActions()
        }
    }

    // Logs the card tap with the booking id, which is null for projects without a booking, then
    // opens project details. A missing cached consumer or username means nothing is sent.
    internal fun projectClicked(
        project: MyProjectsProject,
        tab: ProjectsTab
    ) {
        eventLogger.itemTappedEvent(
            "Job card",
            "My Projects",
            mapOf("projectDetailsBookingID" to project.booking?.bookingId)
        )
        consumerManager.getCachedConsumer()?.run {
            sendEvent(
                MyProjectsEvent.NavigateToProjectDetails(
                    sr = project.toServiceRequest(conEmail = username ?: return@run),
                    createdDateTime = project.createdDateTime,
                    isMarketPlace = project.isMarketplace,
                    appointmentExternalId = project.booking?.firstAppointment?.externalId
                )
            )
        }
    }

    // runBlocking holds the calling thread until the OIDC split decision's first value arrives.
    // Only an explicit true reports OIDC; false, null or a flow that emits nothing report
    // PASSWORD.
    fun signInTapped() {
        eventLogger.itemTappedWithAuthTypeEvent(
            "CTA_Sign In",
            "My Projects_Sign In Screen",
            runBlocking {
                if (abTestManagerV2.getSplitDecision(splitABTest = OIDC).firstOrNull() == true) {
                    AuthenticationType.OIDC
                } else {
                    AuthenticationType.PASSWORD
                }
            }
        )
        // The second event separates comm-authed users from everyone else, including users with no
        // cached entity.
        val toCommAuth = authenticationRepository.cachedAuthEntity
        val eventName =
            if (toCommAuth?.authenticationType?.isCommAuthed == true)
                "Comm Auth Projects Page_Log In"
            else
                "Non Auth Projects Page_Log In or Sign Up"
        eventLogger.event(eventName)
        sendEvent(MyProjectsEvent.GoToSignInScreen)
    }

    fun createAccountTapped() {
        eventLogger.event("Non Auth Projects Page_Create Account")
        sendEvent(MyProjectsEvent.GoToCreateAccountScreen)
    }

    // The floating button and the other entry point log different events but send the same
    // navigation event.
    fun startAProjectTapped(isFloatingButton: Boolean) {
        if (isFloatingButton) {
            eventLogger.itemTappedEvent("CTA_Start a Project", "My Projects")
        } else {
            eventLogger.event("My Projects_Start a Project")
        }
        sendEvent(MyProjectsEvent.GoToStartAProject)
    }

    // Dismissing the confirmation only logs and closes the dialog; the project stays open.
    fun confirmMarkAsDoneDismissed() {
        eventLogger.event("My Projects_Mark Completed Cancel")
        sendEvent(MyProjectsEvent.DismissConfirmMarkAsDone)
    }

    // Confirmed close. The dialog is dismissed once closeProject returns, whatever the outcome.
    // Success opens write-review only for an unreviewed project when the cached consumer has a
    // username. Failure shows a network error whose retry calls markAsDone again with the same
    // project.
    fun markAsDone(proj: MyProjectsProject) {
        eventLogger.event("My Projects_Mark Completed Confirm")
        closeProjectJob?.cancel()
        closeProjectJob = viewModelScope.launch {
            val result = myProjectsRepository
                .closeProject(srOid = proj.srOid)
            // Emitted directly inside this job, so the dismissal reaches collectors before the
            // review or error event that follows.
            _events.emit(MyProjectsEvent.DismissConfirmMarkAsDone)
            val consumerEmail = consumerManager.getCachedConsumer()?.username
            if (result.isSuccess && consumerEmail != null && !proj.isReviewed) {
                _events.emit(
                    MyProjectsEvent.NavigateToWriteReview(
                        sr = proj.toServiceRequest(consumerEmail),
                        srWasMarkedClosed = true
                    )
                )
            } else if (result.isFailure) {
                // When the result holds no exception, UnknownError is used, so the error event
                // still carries a throwable.
                _events.emit(
                    MyProjectsEvent.ShowNetworkError(
                        throwable = result.exceptionOrNull() ?: UnknownError(),
                        retry = { markAsDone(proj) },
                        errorTextResId = R.string.mark_project_completed_network_error
                    )
                )
            }
            // Both tabs are asked to reload after every attempt, whether it succeeded or failed.
            // These go through sendEvent, so they run in separate coroutines after this job's
            // direct emits.
            sendEvent(MyProjectsEvent.RefreshData(tab = ProjectsTab.IN_PROGRESS))
            sendEvent(MyProjectsEvent.RefreshData(tab = ProjectsTab.DONE))
        }
    }

    // Affirm setup always runs. Prequalification state is loaded only when the prequal preference
    // was set at construction.
    fun initAffirm() {
        AffirmUtility.initializeAndUpdate(affirmConfigHA)
        if (isPrequalFeatureActive) {
            // An exception in the collector is logged and replaced by the visible, not-approved
            // empty state instead of propagating through the scope.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
                updatePrequalStateShowEmpty()
            }) {
                // prequalInfo is called to get the current info. Only an approved result with an
                // amount produces text; unapproved results and missing or empty amounts all show
                // the empty state, so the prequal card is visible either way once info arrives.
                affirmRepository.getPrequalInfoFlow().collect { prequalInfo ->
                    val amount = prequalInfo()?.takeIf { it.isApproved }?.amountAvailable?.toDollarWithCentsFormat()
                    if (amount.isNullOrEmpty()) {
                        updatePrequalStateShowEmpty()
                    } else {
                        updatePrequalStateShow(amount)
                    }
                }
            }
        }
    }

    // Navigation is requested first, then prequalState is reset to a default PrequalState,
    // dropping the card's previous content.
    fun affirmGetStartedClicked() {
        sendEvent(
            MyProjectsEvent.NavigateToAffirmPrequalFlow(
                request = affirmPromoRequest
            )
        )
        _uiState.value = _uiState.value.copy(prequalState = PrequalState())
    }

    // Visible but not approved, with an empty amount string.
    internal fun updatePrequalStateShowEmpty() {
        _uiState.value = _uiState.value.copy(
            prequalState = PrequalState(visible = true, isApproved = false, amount = "")
        )
    }

    // Visible and approved, with the already formatted dollar amount.
    internal fun updatePrequalStateShow(amount: String) {
        _uiState.value = _uiState.value.copy(
            prequalState = PrequalState(visible = true, isApproved = true, amount = amount)
        )
    }

    // Builds one card. requestedOnText and createdDateTimeStamp come from the same string resource
    // and date. bookNowRating falls back to 0 and is rounded to one decimal. reviewCount becomes
    // "( 12 )", with inner spaces, for 12 reviews, and is empty when the count is null. The
    // message box is built only with the card redesign on, and project holds a copy() of this
    // project.
    internal fun MyProjectsProject.toProjectVO(
        pirEnabled: Boolean,
        onProjectClicked: (MyProjectsProject) -> Unit
    ): ProjectAdapterItem.Project {
        return ProjectAdapterItem.Project(
            id = srOid,
            title = TaskNameModifier.getModifiedTaskName(this.taskOid, this.taskDescription),
            requestedOnText = resourceProvider.getString(
                R.string.requested_on,
                customDateFormat.format(createdDateTime)
            ),
            scheduledInfo = getSubmittedDate(),
            timeInfo = getSelectedTime(),
            repeatInfo = booking?.appointments?.first()?.repeat ?: "",
            statusText = getProjectStatus(),
            bookNowRating = roundOffDecimal(bookNowRating?.rating?.toFloat() ?: 0F),
            reviewCount = if (bookNowRating?.numberOfReviews != null) {
                "( " + bookNowRating?.numberOfReviews + " )"
            } else ""
            , proResults = proResults.map { it.toProAdapterItem() },
            callToActions = determineCallToActions(this),
            isFirstRequest = !this.isBookNow,
            isClosed = this.closed,
            isProjectCardRedesignEnabled = isProjectCardRedesignEnabled,
            onTap = onProjectClicked,
            createdDateTimeStamp = resourceProvider.getString(
                R.string.requested_on,
                customDateFormat.format(createdDateTime)
            ),
            proName = "",
            manageButtonText = "",
            advisorMessage = R.string.manage_projects_project_advisor,
            messageBoxItem = if (isProjectCardRedesignEnabled) messageBoxItem(this, pirEnabled) else null,
            project = this.copy(),
            serviceInfo = this.booking?.serviceInfo?.taskName ?: this.taskDescription
        )
    }

    // The order of the when branches sets priority, and the first matching condition decides the
    // box. If the reschedule condition holds but expiration yields null, the let returns null and
    // the whole result is null; later branches aren't tried.
    fun messageBoxItem(proj: MyProjectsProject, pirEnabled: Boolean = false): MessageBoxItem? {
        return with(proj) {
            when {
                pirEnabled && getToReviewRescheduleRequest() -> {
                    // expiration is destructured into date, time and duration, and the date and
                    // time fill the second line. A duration of 90 minutes picks the _alt wording;
                    // 120 minutes or more picks the regular one.
                    booking?.bookingRescheduleRequest?.expiration(booking)?.let { (date, time, duration) ->
                        val minutes = duration.minutes
                        val line2 = if (minutes < 120) {
                            R.string.your_pro_has_requested_to_reschedule_2_alt
                        } else {
                            R.string.your_pro_has_requested_to_reschedule_2
                        }
                        // A bold first line, a newline span, then the date-and-time line, all
                        // rendered together as the title.
                        val subSpans = listOf(
                                resourceProvider.getString(R.string.your_pro_has_requested_to_reschedule_1)
                                    .toSubSpan(SubSpanType.BOLD),
                                SubSpan(text = "\n"),
                                resourceProvider.getString(
                                    line2,
                                    date,
                                    time
                                ).toSubSpan()
                            )
                        // The review button logs the booking id with the projects-list entry point
                        // and opens project details with goToProReschedule set. Like the other
                        // navigation actions, it needs a cached username.
                        MessageBoxItem(
                            title = subSpans,
                            avatarResourceIdTop = R.drawable.ic_pending_appointment,
                            showArrow = false,
                            color = R.color.yellow_200,
                            actionCTA = CallToAction(
                                textResId = R.string.handy_booking_review_reschedule_request_no_arrow,
                                onClick = { project ->
                                    eventLogger.itemTappedEvent(
                                        "Review reschedule request",
                                        "My Projects",
                                        mapOf(
                                            "projectDetailsBookingID" to project.booking?.bookingId,
                                            "source" to PBEntryPoint.PROJECTS_LIST
                                        )
                                    )
                                    consumerManager.getCachedConsumer()?.run {
                                        sendEvent(
                                            MyProjectsEvent.NavigateToProjectDetails(
                                                sr = project.toServiceRequest(conEmail = username ?: return@run),
                                                createdDateTime = project.createdDateTime,
                                                isMarketPlace = project.isMarketplace,
                                                goToProReschedule = true,
                                                appointmentExternalId = project.booking?.firstAppointment?.externalId
                                            )
                                        )
                                    }
                                }
                            )
                        )
                    }
                }
                // Shown for a current book-now project whose provider has both a name and a phone
                // number. It reuses ctaContactPro.
                getToContact() -> {
                    MessageBoxItem(
                        contentStringValue = resourceProvider.getString(
                            R.string.my_projects_contact_pro,
                           booking?.serviceProvider?.name ?: ""
                        ),
                        showArrow = true,
                        actionCTA = ctaContactPro
                    )
                }
                // Reached only when the contact box didn't match, for example a provider without a
                // phone number. It requires a booking id and no photos or notes yet.
                getToNotesAndPhotos() -> {
                    MessageBoxItem(
                        contentStringValue = resourceProvider.getString(R.string.my_projects_photos_and_notes_content),
                        showArrow = false,
                        actionCTA = photosAndNotesCta
                    )
                }
                // Shown while a current book-now booking has no provider name.
                getToMatchedPro() -> {
                    MessageBoxItem(
                        contentStringValue = resourceProvider.getString(R.string.my_projects_matching_with_pro),
                        showArrow = false
                    )
                }
                // Uses the provider's photo as the avatar and the shared ctaRateAndTip button.
                getToRateAndTipStatus() -> {
                    MessageBoxItem(
                        contentStringValue = resourceProvider.getString(
                            R.string.my_projects_rate_and_time_message,
                            booking?.serviceProvider?.name ?: "your pro"
                        ),
                        avatar = booking?.serviceProvider?.profilePhoto,
                        actionCTA = ctaRateAndTip
                    )
                }

                // Lowest priority: current marketplace projects where any pro offers
                // instant-booking appointments.
                getToInstantBooking() -> {
                    MessageBoxItem(
                        contentStringValue = resourceProvider.getString(R.string.my_projects_instant_booking_content),
                        showArrow = false,
                    )
                }
                else -> null
            }
        }
    }

    // Conditions for the message box content
    private fun MyProjectsProject.getToReviewRescheduleRequest(): Boolean {
        // The reschedule flag alone decides this; the pirEnabled check happens in messageBoxItem.
        return booking?.bookingRescheduleRequest?.isProRescheduleRequest == true
    }

    private fun MyProjectsProject.getToContact(): Boolean {
        // The name and the phone number must both be non-null and non-empty.
        return this.isCurrentProject && this.isBookNow && booking?.serviceProvider?.name.isNullOrEmpty().not() && booking?.serviceProvider?.phoneNumber.isNullOrEmpty().not()
    }

    private fun MyProjectsProject.getToNotesAndPhotos(): Boolean {
        return this.isCurrentProject && this.isBookNow && booking?.bookingId != null && this.hasPhotosOrNotes.not()
    }

    private fun MyProjectsProject.getToInstantBooking(): Boolean {
        // orEmpty makes a pro with null ibAppointments count the same as one with none.
        return this.isMarketplace && this.isCurrentProject && proResults.any { it.ibAppointments.orEmpty().isNotEmpty() }
    }

    private fun MyProjectsProject.getToRequestPayment(): Boolean {
        return this.isMarketplace && this.isDone.not() && getToPaymentStatus() != null
    }

    // Reads the current value of paymentStatusFlow without waiting for updates. It returns the
    // first status for this srOid whose provider proId equals the spId of any pro on the project,
    // or null.
    private fun MyProjectsProject.getToPaymentStatus(): PaymentStatus? {
        return payProRepository.paymentStatusFlow.value.firstOrNull {
            it.srOid == this.srOid && this.proResults.any { pro ->
                pro.spId == it.provider.proId
            }
        }
    }

    private fun MyProjectsProject.getToRateAndTipStatus(): Boolean {
        // True for a book-now project that getDisplayStatus counts as done, is unrated, has no
        // payment status and has a named provider.
        return (isBookNow && getDisplayStatus().isDone && booking?.bookingRating == null) && getToPaymentStatus() == null && booking?.serviceProvider?.name.isNullOrEmpty().not()
    }

    @Suppress("SameParameterValue")
    private fun MyProjectsProject.getToMatchedPro(): Boolean {
        // Matches only when the provider name is null; an empty name doesn't count here.
        return this.isBookNow && this.isCurrentProject && booking?.serviceProvider?.name == null
    }

    private fun MyProjectsProject?.requireServiceRequest(): ServiceRequest {
        val consumerEmail = consumerManager.getCachedConsumer()?.username
            ?: throw NullPointerException("email must not be null when converting project to service request")
        return this?.toServiceRequest(consumerEmail)
            ?: throw NullPointerException("project.value must not be null when converting project to service request")
    }

    // Builds the date line. The label follows display status: upcoming reads as scheduled, done as
    // completed, cancelled as cancelled. Requested pros give the started-on date. An appointment
    // date gives "<label> <date>", or an empty string plus a logged error when it fails to parse.
    // Under the redesign, a done project shows completed-on its appointment date, or started-on
    // when that date is unusable.
    private fun MyProjectsProject.getSubmittedDate(): String {
        val getToProjectIsSubmitted = resourceProvider.getString(
            when (this.getDisplayStatus()) {
                DisplayStatus.UPCOMING -> DateStatus.SCHEDULED
                DisplayStatus.DONE -> DateStatus.COMPLETED
                DisplayStatus.CANCELLED -> DateStatus.CANCELLED
            }.labelResId
        )
        // Under the redesign, done projects skip the next branch so the redesign branch can word
        // them as completed-on.
        val shareTypeThreeCondition = if (isProjectCardRedesignEnabled) {
            this.booking?.appointments?.first()?.date != null && this.getDisplayStatus() != DisplayStatus.DONE
        } else {
            this.booking?.appointments?.first()?.date != null
        }
        return when {
            this.isRequestedPros() -> resourceProvider.getString(
                R.string.project_started_on,
                customDateFormat.format(this.createdDateTime)
            )
            shareTypeThreeCondition -> {
                this.booking?.appointments?.first()?.date?.let {
                    it.toLocalDateOrNull(appointmentDateInputFormat)
                }?.let {
                    "$getToProjectIsSubmitted ${customDateFormat.format(it)}"
                } ?: kotlin.run {
                    Timber.e(RuntimeException("Unable to parse ${this.booking?.appointments?.first()?.date}"))
                    ""
                }
            }
            isProjectCardRedesignEnabled -> {
                this.booking?.appointments?.first()?.date?.let {
                    it.toLocalDateOrNull(appointmentDateInputFormat)
                }?.let {
                    resourceProvider.getString(
                        R.string.project_completed_on,
                        customDateFormat.format(it)
                    )
                } ?: kotlin.run {
                    Timber.w("Unable to parse ${this.booking?.appointments?.first()?.date}")
                    resourceProvider.getString(
                        R.string.project_started_on,
                        customDateFormat.format(this.createdDateTime)
                    )
                }
            }
            // Compares resolved strings, so it matches when the label is the completed one. It is
            // reached only without the redesign and only when there is no first appointment date.
            getToProjectIsSubmitted == resourceProvider.getString(DateStatus.COMPLETED.labelResId) ->
                "${resourceProvider.getString(DateStatus.COMPLETED.labelResId)} ${customDateFormat.format(this.createdDateTime)}"
            else ->
                resourceProvider.getString(
                    R.string.project_started_on,
                    customDateFormat.format(this.createdDateTime)
                )
        }

    }

    // The thread id is the provider's external id prefixed with "hy_", and isAdBurn is false.
    private fun bookNowProMessageButtonPressed(project: MyProjectsProject) {
        val threadId = "hy_${project.booking?.serviceProvider?.externalId}"
        sendEvent(
            MyProjectsEvent.NavigateToProMessageThread(
                threadId,
                isAdBurn = false
            )
        )
    }

    private fun bookNowProSmsButtonPressed(project: MyProjectsProject) {
        sendEvent(MyProjectsEvent.NavigateToSmsPro(getBookNowProPhoneNumber(project)))
    }

    private fun bookNowProCallButtonPressed(project: MyProjectsProject) {
        sendEvent(MyProjectsEvent.NavigateToCallPro(getBookNowProPhoneNumber(project)))
    }

    // Drops a leading "+1", so "+1" followed by ten digits becomes just the ten digits. Other
    // numbers pass through unchanged, and a missing number becomes an empty string.
    private fun getBookNowProPhoneNumber(project: MyProjectsProject): String {
        return project.booking?.serviceProvider?.phoneNumber?.let {
            if (it.startsWith("+1")) {
                it.drop(2)
            } else {
                it
            }
        } ?: ""
    }

    // With a booking, the sheet offers message, call and text, in that order, each wired to its
    // own handler. Without a booking, the list is empty. toList returns a read-only copy of the
    // built list.
    private fun getContactProCtasForBookNow(project: MyProjectsProject): List<ListBottomSheetItem> {
        return mutableListOf<ListBottomSheetItem>().apply {
            if (project.booking != null) {
                add(
                    ListBottomSheetItem.SimpleText(
                        text = resourceProvider.getString(ProItemUIState.ContactProCTA.MESSAGE.textRes),
                        onClick = { bookNowProMessageButtonPressed(project) }
                    )
                )
                add(
                    ListBottomSheetItem.SimpleText(
                        text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
                        onClick = { bookNowProCallButtonPressed(project) }
                    )
                )
                add(
                    ListBottomSheetItem.SimpleText(
                        text = resourceProvider.getString(ProItemUIState.ContactProCTA.TEXT.textRes),
                        onClick = { bookNowProSmsButtonPressed(project) }
                    )
                )
            }
        }.toList()
    }

    // True only under the redesign, for current projects that have at least one pro result.
    private fun MyProjectsProject.isRequestedPros(): Boolean {
        return isProjectCardRedesignEnabled &&
                this.isCurrentProject &&
                this.proResults.isNotEmpty()
    }

    private fun MyProjectsProject.getProjectStatus(): String {
        return resourceProvider.getString(getDisplayStatus().labelResId)
    }

    // Prefers the first appointment's first time window. Without one it uses the appointment's own
    // start and end times, and with no start time it returns an empty string. Both times are
    // parsed and then reformatted with timeFormat.
    private fun MyProjectsProject.getSelectedTime(): String {
        val firstTimeWindow = booking?.appointments
            ?.first()
            ?.timeWindows
            ?.takeIf { it.isNotEmpty() }
            ?.getOrNull(0)

        return if (firstTimeWindow != null) {
            val startTime = firstTimeWindow.timeWindowStartTime.toLocalTimeOrNull(timeFormat)
            val endTime = firstTimeWindow.timeWindowEndTime.toLocalTimeOrNull(timeFormat)
            "${startTime?.format(timeFormat)} - ${endTime?.format(timeFormat)}"
        } else {
            val appointment =
                this.booking
                    ?.appointments
                    ?.first()

            if (appointment?.startTime != null) {
                val startTime = appointment.startTime.toLocalTimeOrNull(timeFormat)
                val endTime = appointment.endTime.toLocalTimeOrNull(timeFormat)
                "${startTime?.format(timeFormat)} - ${endTime?.format(timeFormat)}"
            } else {
                // No time selected if the booking has no start time
                ""
            }
        }
    }

    // averageRating keeps the raw value, which may be null, while averageRatingText is rounded to
    // one decimal and uses 0 for a missing rating. A pro with instant-booking appointments gets a
    // "scheduled for" message with the first one's start time, separated by two spaces; otherwise
    // the message is empty.
    private fun MyProjectsPro.toProAdapterItem(): ProAdapterItem {
        return ProAdapterItem(
            proName = companyName,
            averageRating = compositeRating?.toFloat(),
            averageRatingText = roundOffDecimal(compositeRating?.toFloat() ?: 0F).toString(),
            numberOfReviews = if (numberOfReviews != null) {
                "($numberOfReviews)"
            } else "",
            instantBookingMessage = ibAppointments?.firstOrNull()?.startTime?.let {
                "${resourceProvider.getString(R.string.scheduled_for)}  ${customDateFormat.format(ibAppointments?.firstOrNull()?.startTime?.toDeviceZonedDateTimeOrNull(proIbAppointmentStartTimeDateFormat))}"
            }.orEmpty(),
            isIbPro = !ibAppointments.isNullOrEmpty()
        )
    }

    // Any exception from parsing yields null instead of propagating.
    private fun String.toLocalDateOrNull(formatter: DateTimeFormatter? = null): LocalDate? {
        return runCatching {
            LocalDate.parse(this, formatter)
        }.getOrNull()
    }

    // The receiver is nullable: both a null string and unparsable text give null.
    private fun String?.toLocalTimeOrNull(formatter: DateTimeFormatter? = null): LocalTime? {
        return runCatching {
            LocalTime.parse(this, formatter)
        }.getOrNull()
    }

    // Rounds to one decimal place. 4.26 becomes 42.6, rounds to 43, then 4.3. Halves round up, so
    // 4.25 also becomes 4.3.
    private fun roundOffDecimal(number: Float): Float = (number * 10.0f).roundToInt() / 10.0f

    // Pauses the performance tracking that viewCreated started.
    fun onPause() {
        myProjectsPerformanceLogger.pauseLogger()
    }

    // Releases the rate-and-tip manager and resets the performance logger for the next tracking
    // session.
    fun onDestroy() {
        rateAndTipManager.cleanup()
        myProjectsPerformanceLogger.resetLogger()
    }

    // Called from calculateDisplayViewForTab each time a tab resolves to the error view.
    private fun logMyProjectsFailureMetric() {
        eventLogger.mobileHealthAlertEvent(
            alertDescription = "Projects List Load Failure",
            alertLocation = "Projects - Projects List"
        )
    }

    // Precedence: a cancelled book-now booking is CANCELLED. A book-now appointment dated after
    // today is UPCOMING. Otherwise any project that is neither closed nor past is UPCOMING, and
    // the rest are DONE. An appointment dated today isn't after today, so it falls to the closed
    // and isPast flags. An unparsable date behaves like no date.
    private fun MyProjectsProject.getDisplayStatus(): DisplayStatus {
        val appointmentDate = booking?.appointments?.get(0)?.date?.toLocalDateOrNull(appointmentDateInputFormat)
        if (isBookNow && booking?.cancelled == true) {
            return DisplayStatus.CANCELLED
        }
        return if (isBookNow && appointmentDate != null && appointmentDate.isAfter(LocalDate.now())) {
            DisplayStatus.UPCOMING
        } else if (!closed && !isPast) {
            DisplayStatus.UPCOMING
        } else {
            DisplayStatus.DONE
        }
    }
}
