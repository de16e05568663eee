/*
 * Drives the project details screen. It reads a link string from saved state, loads the project
 * that link names and passes it to ProjectManager. It then turns the project, its booking and its
 * survey responses into StateFlow and LiveData state, plus one-shot events on a SharedFlow.
 * Loading starts in onCreate through fetchProject. onProject stores a book-now booking in a
 * LiveData before it builds any display item, and most helpers read that LiveData's current value,
 * returning empty, zero or false until it is set. Link flags in saved state trigger automatic
 * photos, pro-reschedule, day-of check-in and rate-and-tip navigation; each flag is rewritten or
 * recorded in notificationPopOverDisplayed so it acts once. Rx Singles are held in a
 * CompositeDisposable that onCleared clears, and coroutine flows run in viewModelScope.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.PhotoUploadV2
import com.norrino.consumer.actionrules.ActionRuleManager
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.appproperty.showCloseSrCtaDays
import com.norrino.consumer.appproperty.isManageUpcomingBookingVersionDate
import com.norrino.consumer.appproperty.isProjectInAppMessagingVersionDated
import com.norrino.consumer.appproperty.isRepeatBookingEnabled
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.extensions.addMinutes
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.titleCase
import com.norrino.consumer.extensions.toDateTimeFormatLong
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.handy.model.AppointmentDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.PreBookingQA
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.extension.getToAddressLine
import com.norrino.consumer.projectsredesign.extension.toManageProjectSubtitle
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.model.ProjectTitle
import com.norrino.consumer.projectsredesign.model.RescheduleStatus
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.projectsredesign.view.BookAgainCTA
import com.norrino.consumer.projectsredesign.view.BookingCategory
import com.norrino.consumer.projectsredesign.view.DisplayView
import com.norrino.consumer.projectsredesign.view.MarkAsDoneCTA
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ProjectType
import com.norrino.consumer.projectsredesign.view.ProsUIState
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Ticker
import com.norrino.consumer.utility.toDeviceZonedDateTimeOrNull
import com.norrino.consumer.utility.model.getRecurringStringInLowercase
import com.norrino.consumer.utility.model.getToOccurrenceText
import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import timber.log.Timber

/**
 * Constructor-injected view model for project details. It implements LifecycleObserver, but no
 * method here carries a lifecycle annotation, so onCreate and onDestroy run only when a caller
 * invokes them. Several repositories and managers are public vals, so other code can reach them
 * directly.
 */
@Suppress("TooManyFunctions", "DEPRECATION", "SpreadOperator")
class BookNowProjectDetailsViewModel @Inject constructor(
    val handyBookingsRepository: HandyBookingsRepository,
    private val handyRatingReviewRepository: HandyRatingReviewRepository,
    val projectsRepository: MyProjectsRepository,
    private val payProRepository: PayProRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    val consumerManager: ConsumerManager,
    private val resourceProvider: ResourceProvider,
    val appPropertyManager: AppPropertyManager,
    val consumerAppPropertyManager: ConsumerAppPropertyManager,
    val abTestManager: ABTestManager,
    val abTestManagerV2: ABTestManagerV2,
    val combinedMatchRepository: CombinedMatchRepository,
    private val serviceRequestInterviewRepository: ServiceRequestInterviewRepository,
    private val newProjectManager: NewProjectManager,
    private val savedStateHandle: SavedStateHandle,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val imminentServiceRequestRepository: ImminentServiceRequestRepository,
    val preferencesDataStore: DataStore<Preferences>,
    private val unassignProManager: UnassignProManager,
    private val conversionEventManager: ConversionEventManager,
    val projectManager: ProjectManager,
    private val actionRuleManager: ActionRuleManager,
    private val rateAndTipManager: RateAndTipManager,
    private val cancellationReasonsManager: CancellationReasonsManager,
    val loadTimeLogger: LoadTimeLogger
) : ViewModel(), LifecycleObserver {
    // Both cancelTimer and onCleared cancel this job and set it to null; either call does nothing
    // when it is already null.
    private var job: Job? = null
    // Captured when the view model is constructed, so any load time measured from it includes the
    // time before the view exists.
    val startLoadTime = Date()
    private val ticker = Ticker()

    // Overwritten by checkRetainABTest on each A/B decision and false until one arrives.
    // checkRedirectToPhotos copies the value it has at that moment into the photos navigation
    // event, so a later decision does not change an event already built.
    private var retainNotes = false

    fun getRetainNotes() = retainNotes
    // Only the A/B callback in shouldShowInAppMessagingButton sets this, and only to true; nothing
    // sets it back. getContactProCtasForBookNow reads it when it builds the list, so an options
    // sheet built before the decision arrives has no message entry.
    private var showInAppMessageButton = false
    // The key holds the link's url (the intent extra, and the links set below); it stays null
    // until it is set, and mapNotNull drops that null, so this flow emits nothing until then.
    private val deepLinkData: Flow<ProjectDetailsDeepLink> =
        savedStateHandle.getStateFlow<String?>("data", null)
            .mapNotNull { data -> data?.let(::ProjectDetailsDeepLink) }

    // Templates whose pop over this instance has already shown. redirectToDayOfCheckIn and
    // displayRateAndTipScreen check it and add to it, so each of those overlays appears at most
    // once per instance. The set is not written to SavedStateHandle, so a new instance starts with
    // it empty.
    val notificationPopOverDisplayed = mutableSetOf<ProjectDetailsTemplate>()

    // Read once at construction. When it is false, decideCombinedResultsTest skips the A/B lookup
    // and only hides the loading indicator.
    private val isMinVersionControl: Boolean =
        ConsumerAppPropertyExtensions.isCombineResultsVersionDated(appPropertyManager)


    // Read once from saved state under Const.ProjectIdArg. Only its presence matters:
    // redirectToDayOfCheckIn requires it to be non-null.
    private val projectId: String? = savedStateHandle[Const.ProjectIdArg]

    // 'T' and 'Z' are quoted, so they match those literal characters. The time is read in UTC,
    // the zone the Z names.
    private val proIbAppointmentStartTimeDateFormat =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    // Formats the date of a pro's first instant-booking slot as abbreviated weekday, abbreviated
    // month and day without a leading zero, in the device's default locale.
    private val customDateFormat = DateTimeFormatter.ofPattern("EEE, MMM d")

    // Used by getSelectedTime, which parses time strings with it and formats them back, and by
    // getIbAppointementMessage, which formats the slot's time. A value such as 9:00 AM comes back
    // unchanged; a string in another shape fails to parse and gives null.
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    // Project Title
    private val _projectTitle = MutableStateFlow(ProjectTitle("", false))
    // Starts with an empty title and is replaced in onProject: book-now projects use the booking's
    // task name, all others the task description. Both branches set isPrePricedPackage to false.
    val projectTitle = _projectTitle.asStateFlow()

    // Project
    val project: StateFlow<MyProjectsProject?> =
        projectManager.project.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )

    // Pros
    private val prosState: StateFlow<List<MyProjectsPro>> = project.filterNotNull()
        .map { it.proResults }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    // Extra rows that prosUiState appends after the project's own pros. Only addProInfoToAdapter
    // adds to it, and it skips the add when a row with the same proId is already listed.
    private val additionalProsToDisplay = MutableStateFlow(emptyList<ProItemUIState>())
    // Rebuilt whenever payment status, project or additional pros change. The payment value itself
    // is ignored and only triggers a rebuild. A null project gives null, which filterNotNull
    // drops, so the last state (at first the empty ProsUIState) stays. WhileSubscribed(0L) stops
    // the upstream as soon as the last collector leaves, and stateIn keeps the last value for the
    // next collector.
    val prosUiState: StateFlow<ProsUIState> =
        combine(
            payProRepository.paymentStatusFlow,
            project,
            additionalProsToDisplay
        ) { _, project, additionalPros ->
            project ?: return@combine null

            // Book-now and pre-priced projects contribute no pros of their own, so only the
            // additional rows appear for them.
            val proItemsFromResults: List<ProItemUIState> =
                if (project.isBookNow || project.isPrePricedPackage) {
                    emptyList()
                } else {
                    // Results pros are passed as quote requested and lead accepted. For every pro
                    // type this hides the primary request-quote CTA and opens the hollow CTA
                    // group. The hollow CTA is then WRITE_REVIEW on a done project or CONTACT_PRO
                    // on an open one, provided showHallowCta1 holds; otherwise it is NONE.
                    val proItems = project.proResults.map {
                        val quoteRequested = true
                        val proAcceptedLead = true
                        it.toProItemUIState(
                            project,
                            quoteRequested,
                            proAcceptedLead
                        )
                    }
                    // Available pros are added only while the project is not done; a done project
                    // lists results pros only.
                    if (!project.isDone) {
                        // Passed as not requested and not accepted. On an open project this shows
                        // the primary CTA, which hides the hollow group, so the row gets
                        // REQUEST_QUOTE_FROM_PRO. An opportunity-lead pro gets it only while
                        // hasConsumerTakenAction is false; otherwise both flags are false and the
                        // CTA is NONE.
                        val availablePros = project.availablePros.map {
                            val quoteRequested = false
                            val proAcceptedLead = false
                            it.toProItemUIState(
                                project,
                                quoteRequested,
                                proAcceptedLead
                            )
                        }
                        proItems + availablePros
                    } else {
                        proItems
                    }
                }

            // Final order is results pros, then available pros, then the additional rows.
            val allPros = proItemsFromResults + additionalPros

            ProsUIState(
                project.isMarketplace,
                allPros as MutableList<ProItemUIState>,
                project.isDone
            )
        }
            .filterNotNull()
            .stateIn(
                viewModelScope, SharingStarted.WhileSubscribed(0L),
                ProsUIState()
            )

    // No replay and no extra buffer: emit suspends until every current collector has taken the
    // event, and an event emitted while nothing collects is dropped.
    private val _events = MutableSharedFlow<ProjectDetailsEvent>()
    // Reads the app property on every call, so a changed property takes effect at the next check.
    private fun isRepeatBookingEnabled(): Boolean =
        appPropertyManager.isRepeatBookingEnabled

    val events = _events.asSharedFlow()

    // Holds every Rx subscription started here. onCleared clears it, which disposes any request
    // still running.
    private val compositeDisposable = CompositeDisposable()

    // Booking of a book-now project, set in onProject before the display items are built.
    // Duration, recurrence text, phone number and the cancelled and recurring checks all read its
    // current value and fall back to empty, zero or false while it is null. As a LiveData it is
    // written through value, which must happen on the main thread.
    val _handyBookingDetails: MutableLiveData<HandyBookingDetailsDTO> by lazy { MutableLiveData<HandyBookingDetailsDTO>() }

    // Holds the last successful response from createImminentSr; null until one succeeds.
    private val _imminentServiceResponse = MutableStateFlow<ImminentSRResponseDTO?>(null)
    private val imminentServiceResponse =
        _imminentServiceResponse.asStateFlow()

    // Upcoming bookings in the same recurring series, without the booking shown on this screen;
    // written by fetchUpcomingRecurringBookings.
    private val _upcomingRecurringBookings: MutableLiveData<List<RecurringBookingDto>> by lazy {
        MutableLiveData()
    }

    // Booking card model from toProjectBookingDetailsItem; null until onProject runs.
    private val _bookingDetails = MutableStateFlow<ProjectBookingDetailsItem?>(null)
    val bookingDetails =
        _bookingDetails.asStateFlow()

    // Booking survey responses
    val bookingSurveyResponses =
        projectManager.survey

    // Written only when projectDetailsFill gets a non-empty list. An empty list therefore keeps
    // the previous questions here while toShowDetails turns false.
    private val _preBookingQA: MutableLiveData<List<PreBookingQA>> by lazy {
        MutableLiveData()
    }
    // Task rating from fetchTaskRatings. addProInfoToAdapter reads its rating and review count,
    // and uses zero for both while this is empty.
    private val _rating: MutableLiveData<HandyRatingReviewDto> by lazy {
        MutableLiveData()
    }
    // Routine lines from the booking's service info, written only when that list is non-empty.
    private val _projectRoutineItems by lazy { MutableLiveData<List<String>>() }

    val preBookingQA: LiveData<List<PreBookingQA>>
        get() = _preBookingQA

    val rating: LiveData<HandyRatingReviewDto>
        get() = _rating

    val projectRoutineItems: LiveData<List<String>>
        get() = _projectRoutineItems

    val upcomingRecurringBookings: LiveData<List<RecurringBookingDto>>
        get() = _upcomingRecurringBookings

    // Shows a toast once an existing survey gets new responses
    private val surveyUpdated = projectManager.survey.filterNotNull().runningHistoryAlternative()
        .filter { (previousSurvey, _) ->
            previousSurvey != null
        }
        .filter { (_, currentSurvey) ->
            currentSurvey?.responses?.isEmpty() == false
        }.onEach {
            // Each item is destructured into the previous and the current survey, so only a change
            // from an existing survey to one with responses reaches this block. Because flowOn
            // comes after it, the block runs on Dispatchers.IO. updatePhotosState only launches
            // its own collector in viewModelScope, so that update may still be pending when the
            // delay starts.
            updatePhotosState()

            // The toast is emitted 150 ms after the photos-state refresh is launched.
            delay(150)

            _events.emit(
                ProjectDetailsEvent.Toast(
                    false,
                    true,
                    resourceProvider.getString(R.string.handy_booking_photos_save_success_overlay_text)
                )
            )
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    // Stored in a field only so the collector starts at construction. Each pro-unassigned signal
    // becomes one ProUnassigned event.
    private val proUnassigned = unassignProManager.proUnassigned.onEach {
        _events.emit(ProjectDetailsEvent.ProUnassigned)
    }.launchIn(viewModelScope)
    // Items are pairs. The first part is ignored and the second becomes the event's entry point.
    private val onViewRescheduleRequest = projectManager.viewRescheduleRequest.onEach {
        val (_, point) = it
        _events.emit(ProjectDetailsEvent.ViewRescheduleRequest(point))
    }.launchIn(viewModelScope)

    // Combines the non-null project with the survey responses. combine waits until both flows have
    // produced a value, so this stays null until the survey flow has emitted once. A project
    // without a booking also maps to null. Eager sharing keeps the value current for
    // updateNotesState and onRescheduleClicked, which read it without collecting.
    val handyBookingDetailsViewObject =
        combine(project.filterNotNull(), bookingSurveyResponses) { project, surveyResponses ->
            project.booking?.let {
                // A null survey is replaced by an empty BookingSurveyResponsesDto, so the view
                // object always has one.
                HandyBookingDetailsViewObject(
                    it,
                    project.requireServiceRequest(consumerManager),
                    consumerManager.getCachedConsumer(),
                    surveyResponses ?: BookingSurveyResponsesDto(null, null, null)
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Built during construction, so the calculate helpers see whatever exists at that point. With
    // no booking yet, rate-and-tip is false because a null isCancelled fails the == true check,
    // and recommended is false because a null rating fails != null. That short-circuit also keeps
    // calculateRecommendedForYouView from reaching showRecommendedList, whose lazy delegate is
    // declared further down and does not exist yet here.
    private val initialUiState = ProjectDetailsUiState(
        null,
        null,
        calculateDisplayView(ProjectDetailsUiState()),
        false,
        null,
        null,
        false,
        calculateProjectType(),
        calculateRateAndTipView(),
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        MarkAsDoneCTA(false),
        BookAgainCTA(false),
        null,
        false,
        false,
        false,
        calculateRecommendedForYouView(),
        false,
        false
    )
    // Loading indicator
    val showHideLoadingIndicator = MutableStateFlow<ShowHideLoadingIndicator?>(null)

    /**
     * A null map gives an empty list. Entries keep the map's iteration order, and null
     * values pass through unchanged.
     */
    private val Map<String, String?>?.toListPreBookingQA: MutableList<PreBookingQA>
        get() {
            val questionsList = mutableListOf<PreBookingQA>()
            this?.forEach {
                questionsList.add(PreBookingQA(it.key.orEmpty(), it.value))
            }
            return questionsList
        }

    // Null until something first shows or hides the indicator.
    val loadingIndicator = showHideLoadingIndicator.asStateFlow()

    // Written by updateBookingState from the book-now booking; null when there is no booking.
    private val postOrCancelledBooking = MutableStateFlow<PostOrCancelledBooking?>(null)

    // Written by updatePhotosState; null while there is no survey.
    private val photosUIState = MutableStateFlow<PhotosUIState?>(null)

    // Written by updateNotesState; null while the booking view object is not ready.
    private val notesUIState = MutableStateFlow<NotesUIState?>(null)
    // Each writer replaces the whole state with a copy of the current value. The writes in this
    // class come from main-thread code, either viewModelScope flows without flowOn or Rx callbacks
    // observed on the UI scheduler. A writer added on another thread could lose a concurrent
    // change.
    val _uiState = MutableStateFlow<ProjectDetailsUiState>(initialUiState)
    // CombinedProjectDetailsCollector reads the values by their position (index 4 is _uiState) and
    // works out the project type, rate-and-tip, mark-as-done and book-again states on each emission.
    val uiState = CombinedProjectDetailsFlow(
        loadingIndicator,
        postOrCancelledBooking,
        photosUIState,
        notesUIState,
        _uiState,
        project,
        this
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0L),
        initialUiState
    )

    // Computed on first access and then fixed for the life of the view model. It is false only
    // when the project's taskOid is one of the listed ids. If the project is null at that moment
    // the result is true, because the list holds no null.
    private val showRecommendedList: Boolean by lazy {
        val projectsToHideList = listOf(40092L, 60471L, 12014L, 40006L, 61240L)
        projectsToHideList.contains(project.value?.taskOid).not()
    }

    // Every project emission reruns the day-of check-in test. Property initialisers and init
    // blocks run in source order, so everything redirectToDayOfCheckIn touches must stay declared
    // above this block.
    init {
        projectManager.project.onEach { project ->
            redirectToDayOfCheckIn(project)
        }.launchIn(viewModelScope)
    }

    private val frequency = _handyBookingDetails.value?.firstAppointment?.repeat.titleCase()

    companion object {
        const val SCREEN_VERSION_VALUE = "v2"
    }

    fun getBookingDetails(): LiveData<HandyBookingDetailsDTO> = _handyBookingDetails

    // Current booking snapshot, read without observing; null before onProject sets it.
    fun bookingDetails(): HandyBookingDetailsDTO? = _handyBookingDetails.value

    fun rating(): HandyRatingReviewDto? = _rating.value

    // Waits for the first non-null project, then either forwards a marketplace project to its own
    // screen or logs the page view with project, booking and link details.
    fun viewCreated() {
        // Read before the coroutine waits for the project. If the booking arrives later, the
        // booking fields in the page view stay null, while isRecurring() below reads the live
        // value.
        val booking = _handyBookingDetails.value
        viewModelScope.launch {
            // Suspends until a project exists. If none ever arrives, the coroutine ends with
            // viewModelScope and nothing is logged.
            val project = project.filterNotNull().first()
            // Marketplace projects return here, so this screen logs no page view for them.
            if (project.isMarketplace) {
                val nameValuePairs =
                    mapOf(
                        "ProjectType" to project.toProjectType,
                        "projectDetailsSRID" to project.srOid
                    )
                eventLogger.event("Project Details V2 - Forward to Marketplace", nameValuePairs)
                sendEvent(ProjectDetailsEvent.ForwardToMarketplaceProjectDetails(project.srOid))
                return@launch
            }
            val pageViewProperties: MutableMap<String, Any?> =
                mutableMapOf(
                    "screenVersion" to "v2",
                    "ProjectType" to project.toProjectType,
                    "hasBookNow" to project.isBookNow,
                    "hasManagedProjects" to project.isPrePricedPackage,
                    "projectDetailsBookingID" to booking?.bookingId,
                    "isRecurringBooking" to isRecurring(),
                )
            // Pre-priced packages report the managed-project status under two keys; all other
            // projects report the booking status.
            if (project.isPrePricedPackage) {
                pageViewProperties["ManagedProjects_Stage"] = project.manageProjectInfo?.status
                pageViewProperties["projectDetailsSRID"] = project.srOid
                pageViewProperties["projectDetailsStatus"] = project.manageProjectInfo?.status
            } else {
                pageViewProperties["projectDetailsStatus"] = booking?.status
            }
            // The link is read from saved state without waiting, so a missing link leaves
            // "source" unset.
            savedStateHandle.get<String>("data")?.let(::ProjectDetailsDeepLink)?.let {
                if (it.fromNotification) {
                    pageViewProperties["source"] = "push"
                }
            }
            // False when there is no booking or no reschedule request.
            pageViewProperties["hasProReschedule"] =
                project.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true

            // Only book-now projects get a projectState and an extra day-of check-in check.
            if (project.isBookNow) {
                // A date that fails to parse becomes null, which never equals today, so that
                // booking is judged by the not-today rules.
                val bookingDate = try { booking?.firstAppointment?.dateAsLocalDate } catch (_: Exception) { null }
                val today = LocalDate.now()

                val isCompleteBooking = booking?.projectTracking?.state == ProgressState.DONE
                val isCancelledBooking = booking?.cancelled ?: false
                val hasPro = booking?.serviceProvider?.externalId != null

                // Worked cases: a booking today with a pro, neither done nor cancelled, gives Day
                // Of. A booking on another day with no pro gives Pre Match. No booking at all also
                // gives Pre Match, because its date is null and all three flags are false. Done is
                // tested before cancelled, so a booking with both flags reads Completed.
                val projectState = when {
                    // Booking not on today's date → Pre Match / Pro Matched
                    bookingDate != today -> {
                        when {
                            // Pro assigned but visit not done yet → Pro Matched
                            hasPro && !isCompleteBooking && !isCancelledBooking -> "Pro Matched"
                            // No pro assigned and visit not done yet → Pre Match
                            !hasPro && !isCompleteBooking && !isCancelledBooking -> "Pre Match"
                            // Visit done → Completed
                            isCompleteBooking -> "Completed"
                            // Cancelled booking
                            isCancelledBooking -> "Cancelled"
                            else -> ""
                        }
                    }
                    // Today's booking (day of visit) → Day Of / Day Of (No Pro)
                    else -> {
                        when {
                            // Pro assigned AND visit not done yet → Day Of
                            hasPro && !isCompleteBooking && !isCancelledBooking -> "Day Of"
                            // No pro assigned AND visit not done yet → Day Of (No Pro)
                            !hasPro && !isCompleteBooking && !isCancelledBooking -> "Day Of (No Pro)"
                            // Visit done → Completed
                            isCompleteBooking -> "Completed"
                            // Cancelled booking
                            isCancelledBooking -> "Cancelled"
                            else -> ""
                        }
                    }
                }
                pageViewProperties["projectState"] = projectState
                // Also runs for every project emission through init. The displayed-template set
                // and isDayOfCheckInChecked limit the pop over to one showing, so this repeat call
                // is harmless.
                redirectToDayOfCheckIn(project)
            }

            // Falls back to "unknown" when the booking has no QA source
            val preBookingQASource = booking?.preBookingQASource ?: "unknown"
            pageViewProperties["QASource"] = preBookingQASource
            // Logged last so that every property set above is included.
            eventLogger.onPageView("Project Details Redesign", pageViewProperties)
        }
    }

    // Turns a reschedule outcome into navigation. Only a booking with an id, in
    // BOOKING_STATUS_RESCHEDULE_REQUESTED status, on a non-recurring series continues. The catch
    // covers only the steps before it.
    private fun displayConfirmedDeclinedScreen(project: MyProjectsProject) {
        flowOf(project)
            .mapNotNull { project.booking }
            .filter {
                it.bookingId != null && it.status == BOOKING_STATUS_RESCHEDULE_REQUESTED
            }
            .filter { !isRecurring() }
            .catch { }
            .map { booking ->
                HandyBookingDetailsViewObject(
                    handyBookingDetails = booking,
                    serviceRequest = project.requireServiceRequest(consumerManager),
                    consumer = consumerManager.getCachedConsumer(),
                )
            }
            .onEach { viewObject ->
                val nextEvent =
                    when (viewObject.handyBookingDetails.rescheduleRequest?.status) {
                        // ACCEPTED opens the confirmed screen; REJECTED and EXPIRED both open the
                        // declined screen.
                        RescheduleStatus.ACCEPTED -> ProjectDetailsEvent.NavigateToConfirmed(viewObject)
                        RescheduleStatus.REJECTED -> ProjectDetailsEvent.NavigateToDeclined(viewObject)
                        RescheduleStatus.EXPIRED -> ProjectDetailsEvent.NavigateToDeclined(viewObject)
                        else -> return@onEach // other statuses don't navigate
                    }
                // The navigation event is emitted 150 ms after the status is read.
                delay(150)
                _events.emit(nextEvent)
            }
            .launchIn(viewModelScope)
    }

    // Shows the CTA only for projects that are neither pre-priced nor book-now, are current, and
    // were created more than showCloseSrCtaDays ago. With the property at 7, a project created
    // eight days ago shows it and one created six days ago does not. A null project gives false.
    internal fun determineMarkAsDoneCTAState(project: MyProjectsProject?): MarkAsDoneCTA {
        val visibility =
            project?.let { myProjectsProject ->
                val showHandyMarkAsDoneCTA =
                    !myProjectsProject.isPrePricedPackage &&
                        !myProjectsProject.isBookNow &&
                        myProjectsProject.isCurrentProject &&
                        project.createdDateTime.plusDays(appPropertyManager.showCloseSrCtaDays.toLong())
                            .isBefore(
                                ZonedDateTime.now(),
                            )
                return@let showHandyMarkAsDoneCTA
            } ?: false

        return MarkAsDoneCTA(showMarkAsDone = visibility)
    }

    // True for any non-book-now project that is closed or past; a null project gives false.
    internal fun determineBookAgainCTAState(project: MyProjectsProject?): BookAgainCTA {
        return BookAgainCTA(
            showBookAgain =
            project?.let {
                !it.isBookNow &&
                    (it.closed || it.isPast)
            } ?: false
        )
    }

    // Needs an unfinished book-now project whose booking has a non-empty id and reports
    // isAfter30Minutes. A missing booking or a null project gives false.
    internal fun checkIfDayOfCheckInEnabled(project: MyProjectsProject?): Boolean {
        return project?.let { myProjectsProject ->
            val showDocBtn = !myProjectsProject.isDone && myProjectsProject.isBookNow && project.booking?.bookingId?.isNotEmpty() == true &&  project.booking?.isAfter30Minutes == true
            return@let showDocBtn
        } ?: false
    }

    // Only sends the dismiss event; no project state changes.
    fun confirmMarkAsDoneDismissed() {
        sendEvent(ProjectDetailsEvent.DismissConfirmMarkAsDone)
    }

    // Closes the project, then offers a review of the hired pro if none was written yet.
    fun markAsDone(proj: MyProjectsProject?) {
        viewModelScope.launch {
            // A null project closes srOid 0.
            val result = projectsRepository.closeProject(proj?.srOid ?: 0L)
            // The confirmation is dismissed whatever the close result was.
            _events.emit(ProjectDetailsEvent.DismissConfirmMarkAsDone)

            val consumerName = consumerManager.cachedConsumer?.username
            // The review prompt needs a successful close, a cached username, a project and no
            // existing review. A success without those sends nothing more.
            if (result.isSuccess && consumerName != null && proj != null && !proj.isReviewed) {
                // Cached pros and managed-project entries for this srOid are removed before
                // navigating.
                projectsRepository.removeProsBySrOid(listOf(proj.srOid))
                projectsRepository.removeMpBySrOid(listOf(proj.srOid))
                _events.emit(
                    ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire(
                        proj.toServiceRequest(consumerName), true
                    )
                )
            } else if (result.isFailure) {
                // The retry lambda runs markAsDone again with the same project.
                _events.emit(
                    ProjectDetailsEvent.ShowNetworkError(
                        result.exceptionOrNull() ?: UnknownError(),
                        { markAsDone(proj) },
                        R.string.mark_project_completed_network_error,
                    )
                )
            }
        }
    }

    // Book-now is tested first, so a project flagged both book-now and pre-priced is
    // HANDY_BOOKING. A null project gives null.
    internal fun calculateProjectType(): ProjectType? {
        return project.value?.let {
            when {
                it.isBookNow -> ProjectType.HANDY_BOOKING
                it.isPrePricedPackage -> ProjectType.MANAGED_PROJECTS
                else -> ProjectType.MARKETPLACE
            }
        }
    }

    // Only the error flag decides the view.
    internal fun calculateDisplayView(uiState: ProjectDetailsUiState): DisplayView {
        return if (uiState.error) {
            DisplayView.ERROR
        } else {
            DisplayView.PROJECT_DETAILS
        }
    }

    // True only when a booking is loaded, has no rating and isCancelled is explicitly false.
    // Before any booking loads, the null isCancelled makes it false.
    internal fun calculateRateAndTipView(): Boolean {
        return _handyBookingDetails.value?.bookingRating == null && _handyBookingDetails.value?.isCancelled?.not() == true
    }

    // Needs a rating on the booking, the repeat-booking property and showRecommendedList. The
    // rating check comes first, so with no rating neither later term is evaluated.
    internal fun calculateRecommendedForYouView(): Boolean {
        return _handyBookingDetails.value?.bookingRating != null && isRepeatBookingEnabled() && showRecommendedList
    }

    // Sends the pro-initiated reschedule sheet for the first project emitted. A project without a
    // booking sends nothing. The view object carries an empty survey, not the latest responses.
    fun proInitiatedRequestAnotherTime() {
        projectManager.project.take(1).onEach { project ->
            val booking = project.booking ?: return@onEach
            _events.emit(
                ProjectDetailsEvent.ShowRescheduleRequest(
                    HandyBookingDetailsViewObject(
                        booking,
                        project.requireServiceRequest(consumerManager),
                        consumerManager.getCachedConsumer(),
                        BookingSurveyResponsesDto(null, null, null)
                    ),
                    RescheduleType.rescheduleWithProAfterPir
                )
            )
        }.launchIn(viewModelScope)
    }

    // Does nothing unless the version-dated property is on. Each call subscribes again and adds
    // another disposable, and onProject calls it for every book-now project.
    private fun shouldShowInAppMessagingButton() {
        if (appPropertyManager.isProjectInAppMessagingVersionDated) {
            val d = abTestManager.getDecisionForABTest(ABTests.inAppMessagingTest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ decision ->
                    val condition = decision.chosenCondition
                    // Only condition 1 turns the button on; any other condition leaves the flag as
                    // it was.
                    if (condition == 1) {
                        showInAppMessageButton = true
                    }
                }, { Timber.e(it) })

            compositeDisposable.add(d)
        }
    }

    fun isCancelled() = _handyBookingDetails.value?.isCancelled == true

    private fun isRecurring() = _handyBookingDetails.value?.isRepeating == true

    fun isCancelledAndRecurring() = isCancelled() && isRecurring()

    // Errors are only logged, and the previous rating stays.
    private fun fetchTaskRatings(taskOid: Long) {
        val d = handyRatingReviewRepository.getRatingForTask(taskOid)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ rating ->
                _rating.value = rating
            }, { Timber.e(it) })

        compositeDisposable.add(d)
    }

    fun refreshUpcomingRecurringBookings() {
        fetchUpcomingRecurringBookings()
    }

    // Needs both the version-dated property and a repeating booking, so it is false before any
    // booking loads.
    internal fun calculateManageUpcomingRecurringBookings(): Boolean {
        return appPropertyManager.isManageUpcomingBookingVersionDate && _handyBookingDetails.value?.isRepeating == true
    }

    private fun fetchUpcomingRecurringBookings() {
        viewModelScope.launch {
            // Without a booking or series id, the request is made with an empty id.
            val seriesId = _handyBookingDetails.value?.recurringBookingId ?: ""
            val recurringBookings = handyBookingsRepository.getUpcomingBookings(seriesId)
            // getOrThrow cannot throw here because success was checked first. A null body still
            // writes an empty list, which clears any previous bookings.
            if (recurringBookings.isSuccess) {
                // The booking shown on this screen is left out of the upcoming list.
                recurringBookings.getOrThrow()?.bookings.orEmpty()
                    .filter { it.externalId != _handyBookingDetails.value?.externalBookingId }
                    .also {
                        _upcomingRecurringBookings.value = it
                        if (it.isNotEmpty()) {
                            sendEvent(ProjectDetailsEvent.ShowManageUpcomingBookings)
                        }
                    }
            }
            // A failure is only logged, so the previous list stays.
            recurringBookings.exceptionOrNull()?.let { Timber.i(it) }
        }
    }

    // Reloads the project after a quote request without the loading indicator. Each non-null
    // result goes straight to onProject and repeats all its side effects. With no cached auth
    // entity it does nothing.
    private fun refreshProject() {


        deepLinkData.take(1).onEach { details ->

            val externalId = details.appointmentExternalId
            val entityId = authenticationRepository.cachedAuthEntity?.entityId ?: return@onEach


            logProjectDetailsAttempt()

            projectsRepository.fetchProject(entityId, details.srOid, externalId).collect { resource ->
                resource()?.let { project -> onProject(project) }
            }

        }.launchIn(viewModelScope)
    }

    // Single entry point for a loaded project. projectManager gets it first, so flows built on the
    // project update. For book-now projects the booking LiveData is set before
    // toProjectBookingDetailsItem runs, because getDurationHours, flexSchedulingOccurrence and
    // paymentRecurringString read that LiveData rather than the parameter.
    internal fun onProject(response: MyProjectsProject) {
        projectManager.onProject(response)

        if (response.isBookNow) {

            response.booking?.let {
                _handyBookingDetails.value = it
                // Survey responses can only be fetched for a booking that has an id.
                it.bookingId?.let { bookingId ->
                    fetchBookingResponses(bookingId)
                }
                _bookingDetails.value = toProjectBookingDetailsItem(it, response)
                _projectTitle.update { title ->
                    title.copy(
                        title = it.serviceInfo?.taskName.toString(),
                        isPrePricedPackage = false
                    )

                }
                projectDetailsFill(it.preBookingQA)
                showProjectRoutine(it.serviceInfo?.routine)
            } ?: run {
                updateDataState(true)
            }

            // These still run when the booking is missing. fetchUpcomingRecurringBookings and
            // updateBookingState then see whatever booking value was set earlier.
            checkProjectNotesABTest()
            fetchTaskRatings(response.taskOid)

            if (calculateManageUpcomingRecurringBookings()) {
                fetchUpcomingRecurringBookings()
            }

            shouldShowInAppMessagingButton()
            // Derives the post or cancelled state from the booking LiveData set above.
            updateBookingState()
        } else {
            // Shows the loading indicator until the combined-results decision settles.
            decideCombinedResultsTest()
            _bookingDetails.value = toProjectBookingDetailsItem(response)
            _projectTitle.update { title ->
                title.copy(
                    title = response.taskDescription,
                    isPrePricedPackage = false
                )

            }
            // The project's question map becomes the pre-booking Q&A list; a null or empty map
            // hides the details section.
            projectDetailsFill(response.questions.toListPreBookingQA)

        }

        // Both checks run for every project, book-now or not.
        displayConfirmedDeclinedScreen(response)
        displayRateAndTipScreen(response)

    }

    // Payment requests are fetched alongside the project. The project load waits for the first
    // link. With no cached auth entity nothing is loaded and no indicator is shown.
    fun fetchProject() {

        payProRepository.fetchAllPaymentRequests().launchIn(viewModelScope)


        deepLinkData.take(1).onEach { details ->

            val externalId = details.appointmentExternalId
            val entityId = authenticationRepository.cachedAuthEntity?.entityId ?: return@onEach

            showHideLoadingIndicator.update {
                ShowHideLoadingIndicator(active = true)
            }

            logProjectDetailsAttempt()

            // A finished fetch hides the indicator shown above; a failed one shows the error view.
            projectsRepository.fetchProject(entityId, details.srOid, externalId)
                .collect(ProjectFetchCollector(this@BookNowProjectDetailsViewModel))

        }.launchIn(viewModelScope)
    }

    // Cancels the job if there is one and forgets it.
    fun cancelTimer() {
        job?.cancel()
        job = null
    }

    fun logNullPageLoadTime() {
        loadTimeLogger.logNullPageLoadTime("Project Details")
    }

    // When the test applies and its condition is nonzero, checkCombinedResultsBestMatch starts,
    // but this callback hides the indicator right after starting it. That flow hides the indicator
    // again when it finishes. An Rx error also hides it.
    private fun decideCombinedResultsTest() {
        showHideLoadingIndicator.value =
            ShowHideLoadingIndicator(active = true)
        if (isMinVersionControl) {
            val combinedResultsTestObservable: Single<ABTest> =
                abTestManager.getDecisionForABTest(ABTests.combinedResultsTest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(
                        schedulerProvider.ui()
                    )
            compositeDisposable.add(
                combinedResultsTestObservable.subscribe(
                    { abTest: ABTest ->
                        if (abTest.chosenCondition != 0) {
                            checkCombinedResultsBestMatch()
                        }
                        showHideLoadingIndicator.value =
                            ShowHideLoadingIndicator(active = false)
                    }, { throwable ->
                        showHideLoadingIndicator.value =
                            ShowHideLoadingIndicator(active = false)
                        Timber.d(throwable)
                    }
                )
            )
        } else {
            showHideLoadingIndicator.value =
                ShowHideLoadingIndicator(active = false)
        }
    }

    // Loads the combined-match decisions for the linked request. An entry missing from the list
    // counts as undecided, so a list with only a decided fixed-price entry leads to the invoice
    // lookup; every other mix just hides the indicator.
    private fun checkCombinedResultsBestMatch() {
        // Set once the deep link arrives, so the error log can name the request
        var srOid = 0L
        // Only the first link is used; its srOid is stored for the error log and used for the
        // request.
        deepLinkData.take(1)
            .flatMapLatest { link ->
                srOid = link.srOid
                projectsRepository.fetchCombinedMatchDecisions(link.srOid)
                    .map { decisions -> link to decisions }
            }.onEach {
                val instantConnectDecided =
                    it.second.combinedMatchDecisionDtoList.find { combinedMatchDecision ->
                        combinedMatchDecision.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT.id
                    }?.isDecided ?: false

                val fpbDecided =
                    it.second.combinedMatchDecisionDtoList.find { combinedMatchDecision ->
                        combinedMatchDecision.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id
                    }?.isDecided ?: false

                if (fpbDecided && !instantConnectDecided) {
                    retrieveHandyInvoiceDetails(it.first.srOid)

                } else {
                    showHideLoadingIndicator.value =
                        ShowHideLoadingIndicator(active = false)
                }
            }
            .catch {
                showHideLoadingIndicator.value =
                    ShowHideLoadingIndicator(active = false)
                Timber.i("Error to retrieve decisions for SR OID $srOid")
            }
            .launchIn(viewModelScope)
    }

    // Zips the request's interview with the consumer's saved invoice for this task. Both must
    // succeed; any error hides the indicator and is logged.
    private fun retrieveHandyInvoiceDetails(srOid: Long) {
        compositeDisposable.add(
            Single.zip(
                serviceRequestInterviewRepository.getSRInterview(srOid),
                consumerManager.getCachedConsumer()?.username?.let {
                    project.value?.let { project ->
                        handyBookingsRepository.getSavedInvoiceData(
                            it, project.taskOid
                        )
                    }
                },
                BiFunction { interview: List<SRInterviewDTO>, invoice: GetInvoiceDto ->
                    Pair(interview, invoice)
                }
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The new request always takes zip and taskOid from the current project.
                    // Extras, Q&A and duration come from the saved request when there is one;
                    // otherwise Q&A is empty and frequency is one_time. Nothing happens if the
                    // project is gone by then.
                    val newInvoiceRequest = it.second
                    project.value?.let { project ->
                        val handyInvoiceRequestDto = HandyInvoiceRequestDto(
                            project.zip, project.taskOid
                        )
                        val existingQnA = newInvoiceRequest.handyInvoiceRequestDto
                        if (existingQnA != null) {
                            handyInvoiceRequestDto.extras = existingQnA.extras
                            handyInvoiceRequestDto.questionsAndAnswers =
                                existingQnA.questionsAndAnswers
                            handyInvoiceRequestDto.durationMinutes = existingQnA.durationMinutes
                        } else {
                            handyInvoiceRequestDto.questionsAndAnswers = ArrayList()
                            handyInvoiceRequestDto.frequency = "one_time"
                        }
                        checkForValidInvoice(handyInvoiceRequestDto)
                    }
                }, {
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                    Timber.i("Error testing saved invoiced combine results function. Error $it")
                })
        )
    }

    // Posts the invoice for the cached username and, on a non-null response, flags the pros list
    // for refresh. Without a cached username nothing is posted.
    private fun checkForValidInvoice(newInvoiceRequest: HandyInvoiceRequestDto) {
        val username = consumerManager.getCachedConsumer()?.username
        username?.let {
            compositeDisposable.add(handyBookingsRepository.postBookingInvoice(
                newInvoiceRequest, it
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.let {
                        _uiState.value = _uiState.value.copy(
                            shouldRefreshProsList = true
                        )
                    }
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                }, {
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                    Timber.i("Error - No invoice returned from postBookingInvoice: $it")
                })
            )
        }
    }

    /**
     * Add pro info used to display the pro component
     * new component which is not getting retrieve in profile list
     */
    fun addProInfoToAdapter(taskOid: Long) {
        // The label uses the display name that OptInv3TestServiceIds returns for this taskOid.
        val projectServiceName =
            resourceProvider.getString(
                R.string.opt_in_v3_service_name,
                OptInv3TestServiceIds.getByTaskOId(taskOid).displayName
            )
        val combineResultList: List<ProItemUIState> = additionalProsToDisplay.value

        // The fixed proId -10 marks this row, and the duplicate check below looks for it. Its CTA
        // is COMBINE_RESULTS, which proCtaClicked handles without looking up a pro.
        val proItemUIState = ProItemUIState(
            proId = -10,
            name = projectServiceName,
            rating = rating.value?.rating ?: 0F,
            numberOfReviews = rating.value?.numberOfReviews?.toInt() ?: 0,
            isPartOfIB = false,
            ibAppointementMessage = SpannedString(""),
            companyOverview = "",
            quoteRequestedLabelVisible = false,
            primaryCta1 = ProItemUIState.ProCTA.COMBINE_RESULTS,
            olProMessage = "",
            amountDue = null
        )
        // Checked against the list currently held in prosUiState, which already includes the
        // additional rows.
        val shouldAddProInfo = prosUiState.value.pros.firstOrNull {
            it.proId == proItemUIState.proId
        } == null
        if (shouldAddProInfo) {
            additionalProsToDisplay.value = (combineResultList + proItemUIState)
        }
    }

    // Card model for projects without a booking: booking-only fields are null or false, and the
    // project id text is built from srOid.
    private fun toProjectBookingDetailsItem(
        myProject: MyProjectsProject
    ) = ProjectBookingDetailsItem(
        isBookNow = false,
        isPrePricedPackage = myProject.isPrePricedPackage,
        taskName = TaskNameModifier.getModifiedTaskName(
            id = myProject.srOid, taskName = myProject.taskDescription
        ),
        taskDescription = myProject.taskDescription,
        singleLineAddress = myProject.getToAddressLine(),
        projectId = resourceProvider.getString(
            R.string.project_details_project_id, myProject.srOid
        ),
        isFlexSchedule = false,
        isFlexScheduleEnable = false,
        isPostAppointment = null,
        isCancelled = null,
        firstAppointmentBookingDate = null,
        cancelledBookingDate = null,
        selectedTime = null,
        isRepeating = null,
        recurringString = null,
        appointmentTime = null,
        mpStatus = myProject.manageProjectInfo?.status,
        mpSubtitle = myProject.toManageProjectSubtitle(resourceProvider),
        categoryId = "",
        ratingItem = null,
        showRatingItem = false,
        providerTitle = "",
        bookingAppointmentDate = null,
        pir = null,
    )

    private fun toProjectBookingDetailsItem(
        details: HandyBookingDetailsDTO,
        project: MyProjectsProject
    ): ProjectBookingDetailsItem {
        val booking = project.booking
        val rescheduleRequest = booking?.bookingRescheduleRequest
        // Only a pro-initiated reschedule request gets an expiration; any other case leaves pir
        // null.
        val rescheduleExpiration = if (booking != null && rescheduleRequest != null
            && rescheduleRequest.isProRescheduleRequest) {
            rescheduleRequest.expiration(booking)
        } else {
            null
        }

        // Long appointment label, in the booking's own time zone when it has one.
        val bookingAppointment = details.firstAppointmentStartTime?.toBookingAppointment(project)
        // Empty text when there is no cancellation date.
        val cancellation = getFormattedAppointmentDateString(details.getCancelledDateTime())
        val appointmentFormatted = getFormattedAppointmentDateString(details.firstAppointmentStartTime)
        // A non-empty window list makes getAppointmentTime use the window text, and that same
        // check is what keeps its get(0) in range.
        val appointmentTime = getAppointmentTime(details.firstAppointment, details.firstAppointment?.timeWindows?.isNotEmpty())

        val selectedTime = getSelectedTime(details)
        // With flex scheduling on, the line shows hours and occurrence; otherwise it shows the
        // payment duration text.
        val repeatsString = if (ConsumerAppPropertyExtensions.isFlexSchedulingProjectDetailsEnabled(appPropertyManager)) {
            flexSchedulingOccurrence()
        } else {
            paymentRecurringString
        }
        return ProjectBookingDetailsItem(
            isBookNow = true,
            isPrePricedPackage = project.isPrePricedPackage,
            isPostAppointment = details.isPostAppointment,
            taskName = TaskNameModifier.getModifiedTaskName(
                id = details.srOid, taskName = details.serviceInfo?.taskName ?: ""
            ),
            taskDescription = project.taskDescription,
            singleLineAddress = project.getToAddressLine(),
            projectId = resourceProvider.getString(
                R.string.project_details_project_id, details.bookingId.toString()
            ),
            isFlexSchedule = details.firstAppointment?.timeWindows?.isNotEmpty(),
            isFlexScheduleEnable = ConsumerAppPropertyExtensions.isFlexSchedulingProjectDetailsEnabled(appPropertyManager),
            isCancelled = details.isCancelled,
            firstAppointmentBookingDate = appointmentFormatted,
            cancelledBookingDate = cancellation,
            selectedTime = selectedTime,
            isRepeating = details.isRepeating,
            recurringString = repeatsString,
            appointmentTime = appointmentTime,
            mpStatus = project.manageProjectInfo?.status,
            mpSubtitle = project.toManageProjectSubtitle(resourceProvider),
            categoryId = "",
            ratingItem = null,
            showRatingItem = false,
            providerTitle = details.serviceProvider?.name.orEmpty(),
            bookingAppointmentDate = bookingAppointment,
            pir = rescheduleExpiration
        )
    }

    // Sets showProjectNotes from the booking-responses A/B flow for the linked request. It needs
    // the project-notes property and a cached username. Each emission overwrites the flag, and
    // only true shows notes. Errors are logged and end the collection.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun checkProjectNotesABTest() {
        deepLinkData.take(1)
            .filter { ConsumerAppPropertyExtensions.isProjectNotesEnabled(appPropertyManager) }
            .mapNotNull { link -> consumerManager.getCachedConsumer()?.username?.let { link.srOid to it } }
            .flatMapLatest { (srOid, username) -> handyBookingsRepository.getBookingResponsesABTestAsFlow(srOid, username) }
            .onEach { projectNotesFlowData ->
                _uiState.value = _uiState.value.copy(
                    showProjectNotes = projectNotesFlowData == true
                )
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    // Each decision overwrites retainNotes. An IOException ends the collection quietly and keeps
    // the last value; any other error is rethrown from the collector.
    fun checkRetainABTest() {
        abTestManager.abTestDecision(activationEvents = emptyArray(), abTest = ABTests.retainNotesTest)
            .onEach { decision -> retainNotes = decision }
            .catch { e ->
                if (e is IOException) {

                } else {
                    throw e
                }
            }.launchIn(viewModelScope)
    }

    // Called with no argument, it clears the error.
    internal fun updateDataState(dataError: Boolean = false) {
        _uiState.value = _uiState.value.copy(
            error = dataError
        )
    }

    // Loads survey responses for the booking. On success onSurvey runs before the photos and notes
    // refresh, so updatePhotosState reads the new survey; the photos and reschedule link checks
    // follow. On failure only the photos check runs, with whatever survey it finds.
    private fun fetchBookingResponses(handyBookingId: String) {
        compositeDisposable.add(
            handyBookingsRepository.getBookingResponses(handyBookingId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // Photos in the fetched responses are marked as saved before they are stored.
                it.markAllPhotosAsSaved()
                projectManager.onSurvey(it)
                updatePhotosState()
                updateNotesState()

                checkRedirectToPhotos()

                checkProReschedule()

            }, {
                Timber.i(it)
                checkRedirectToPhotos()
            })
        )
    }

    // Acts on the first link and the first project. It needs the link's reschedule flag and a
    // booking that is neither cancelled nor past its appointment. Rewriting the link makes
    // deepLinkData emit the new value, but this collector has already taken its one item.
    private fun checkProReschedule() {
        deepLinkData
            .take(1)
            .flatMapLatest { link ->
                project.filterNotNull().take(1).map { link to it }
            }
            .filter { (link, currentProject) ->
                link.getShowProReschedule()
                        && currentProject.booking?.let { !it.isCancelled && !it.isPostAppointment } == true
            }
            .onEach { (link, _) ->
                //reset the link so the reschedule isn't shown again
                savedStateHandle["data"] =
                    link.builder()
                        .showProReschedule(false, link.getProRescheduleEntryPoint())
                        .apply {
                            // The template is cleared only when it is PRO_RESCHEDULE, so other
                            // templates on the link survive.
                            if (link.hasTemplate(ProjectDetailsTemplate.PRO_RESCHEDULE)) {
                                templateId(null)
                            }
                        }
                        .build()

                // A link from a notification always reports DeepLink as the entry point; otherwise
                // the link's own entry point is used.
                val entryPoint =
                    if (link.fromNotification) {
                        PBEntryPoint.DeepLink
                    } else {
                        link.getProRescheduleEntryPoint()
                    }

                _events.emit(
                    ProjectDetailsEvent.ViewRescheduleRequest(entryPoint)
                )
            }
            .launchIn(viewModelScope)
    }

    private fun checkRedirectToPhotos(redirectToPhotos: Boolean = false) {
        abTestManagerV2.getSplitDecision(splitABTest = PhotoUploadV2)

        // The link and the survey are each taken once. When the survey has no replayed value,
        // onStart supplies null so combine does not wait, and the cast widens the type so that
        // null can be emitted. Navigation continues only if redirectToPhotos was passed or the
        // link asks for photos; the split decision then fills in photosV2. The link's goToPhotos
        // flag is cleared before the event, so a later check does not repeat it.
        combine(
            deepLinkData.take(1),
            (projectManager.survey as Flow<BookingSurveyResponsesDto?>)
                .onStart { if (projectManager.survey.replayCache.isEmpty()) emit(null) }
                .take(1)
        ) { link: ProjectDetailsDeepLink, survey: BookingSurveyResponsesDto? ->
            link to survey
        }.flatMapLatest { (link, survey) ->
            project.filterNotNull().take(1).map { Triple(link, it, survey) }
        }.filter { (link, _, _) ->
            redirectToPhotos || link.goToPhotos
        }.flatMapLatest { (link, currentProject, survey) ->
            flowOf(
                RedirectToPhotos(
                    link = link,
                    project = currentProject,
                    survyeResponse = survey,
                    retainNotes = retainNotes,
                    photosV2 = false
                )
            )
        }.flatMapLatest { redirect ->
            abTestManagerV2.getSplitDecision(splitABTest = PhotoUploadV2)
                .take(1)
                .map { photosV2 -> redirect.copy(photosV2 = photosV2) }
        }
            .onEach { photos ->
                savedStateHandle["data"] = photos.link.builder().goToPhotos(false).build()

                // retainNotes was copied when the redirect was built, not read now. An empty
                // survey is used when none was found.
                sendEvent(ProjectDetailsEvent.NavigateToPhotos(
                    HandyBookingDetailsViewObject(
                        photos.project.booking!!,
                        photos.project.requireServiceRequest(consumerManager),
                        consumerManager.getCachedConsumer(),
                        photos.survyeResponse ?: BookingSurveyResponsesDto(
                            emptyList(), null, null
                        )
                    ),
                    photos.retainNotes,
                    photos.photosV2
                ))
            }
            .launchIn(viewModelScope)
    }

    // Uses the first value of the survey flow. A null survey clears the state; otherwise the state
    // records whether any photos exist.
    private fun updatePhotosState() {
        bookingSurveyResponses.take(1).onEach {
            photosUIState.value = it?.let { dto -> PhotosUIState(dto.photos.isNotEmpty()) }
        }.launchIn(viewModelScope)
    }

    // Reads the view object's current value. Notes count as empty when no question is answered and
    // the text response is null or empty; a null view object clears the state.
    private fun updateNotesState() {
        notesUIState.value =
           handyBookingDetailsViewObject.value?.let {
                NotesUIState(
                    it.getNumQuestionsAnswered() == 0 &&
                        it.textQuestionResponse.isNullOrEmpty(),
                    it.filteredQuestionsAndAnswers?.size,
                    it.getNumQuestionsAnswered(),
                    it.textQuestionResponse
                )
            }
    }

    // A booking past its appointment or cancelled counts as post-booking, and the book-again flag
    // is the negation of the booking's partner flag. isCancelledBooking is false when there is no
    // booking.
    private fun updateBookingState() {
        postOrCancelledBooking.value =
            _handyBookingDetails.value?.run {
                PostOrCancelledBooking(
                    isPostBooking = isPostAppointment || isCancelled,
                    isBookAgain = !isAngiPartner)
            }

        _uiState.value = _uiState.value.copy(
            isCancelledBooking = _handyBookingDetails.value?.isCancelled == true
        )
    }

    // A null or empty list hides the details and leaves the previous Q&A value; a non-empty list
    // shows the details and replaces it.
    private fun projectDetailsFill(preBookingQA: List<PreBookingQA>?) {
        if (preBookingQA.isNullOrEmpty()) {
            _uiState.value = _uiState.value.copy(
                toShowDetails = false
            )
        } else {
            _uiState.value = _uiState.value.copy(
                toShowDetails = true
            )

            preBookingQA.let {
                _preBookingQA.value = it
            }
        }
    }

    // Works like projectDetailsFill for routine items: an empty list hides the routine and leaves
    // the old items in place.
    private fun showProjectRoutine(routineItems: List<String>?) {
        if (!routineItems.isNullOrEmpty()) {
            _uiState.value = _uiState.value.copy(showRoutine = true)
            _projectRoutineItems.value = routineItems
        } else {
            _uiState.value = _uiState.value.copy(showRoutine = false)
        }
    }

    // Rx work is disposed here; the ViewModel cancels coroutines launched in viewModelScope
    // itself.
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        job?.cancel()
        job = null
    }

    // Launches one coroutine per event, so callers that cannot suspend can still emit. The emit
    // then waits for collectors, and the event is lost if nothing is collecting.
    internal fun sendEvent(event: ProjectDetailsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    // isShown is the state before the tap. The new state and the event sent are its negation, and
    // the logged names depend on the direction.
    fun toggleProjectDetailsClicked(isShown: Boolean) {
        _uiState.value = _uiState.value.copy(detailsShown = !isShown)
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        if (!isShown) {
            eventLogger.event("Project Details Redesign_See all project details")
            eventLogger.itemTappedEvent("See all project details", "Project Details Redesign", eventAttributes)
        } else {
            eventLogger.event("Project Details Redesign_Hide project details")
            eventLogger.itemTappedEvent(" Hide project details", "Project Details Redesign", eventAttributes)
        }
        sendEvent(ProjectDetailsEvent.ShowProjectDetails(!isShown))
    }

    // Logs the tap and asks the view to open the happiness guarantee page.
    fun happinessGuaranteeClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.onPageView("Happiness Guarantee Web view")
        eventLogger.event("Project Details Redesign_Happiness Guarantee")
        eventLogger.itemTappedEvent(" Happiness Guarantee", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.ShowExternalHappinessGuaranteeWebpage)
    }

    // Logs the tap with project status and type, then asks the view to open the help center page.
    fun helpCenterExternalClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.onPageView("Angi Help Webview")
        eventLogger.event("Project Details Redesign_Help Center modal")
        eventLogger.itemTappedEvent("Help Center FAQ", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.ShowExternalHelpCenterWebpage)
    }

    // Logs the tap and asks the view to start a call to the help center.
    fun helpCenterCallClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Help Center modal")
        eventLogger.itemTappedEvent("Call Us", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToCallHelpCenter)
    }

    // Only logs that the manage-recurring-booking modal was shown.
    fun manageRecurringBookingModalShown() {
        eventLogger.event("Promo Popup Shown", mapOf(
            "modalName" to "Manage Recurring Booking - BS",
            "hasBookNow" to true
        ))
    }

    // Maps the recurring booking onto the current booking details, then picks the screen. With
    // reasons on: V2 on and skip opens the V2 skip screen; V2 off and skip opens the skip screen;
    // V2 on and reschedule opens the V2 reschedule screen. Reasons off, or V2 off with reschedule,
    // opens the legacy reschedule screen with cancelMode passed through.
    fun manageUpcomingRecurringBooking(recurringBooking: RecurringBookingDto, cancelMode: Boolean) {
        eventLogger.event("Item Tapped", mapOf(
            "clicklocation" to "Manage Recurring Booking - BS",
            "clickdescription" to (if (cancelMode) "Skip Booking" else "Reschedule Booking")
        ))
        val viewObject = HandyBookingDetailsViewObject(
            handyBookingDetails = recurringBooking.mapToHandyBookingDetails(_handyBookingDetails.value),
            serviceRequest = requireServiceRequestFromProject(),
            consumer = consumerManager.getCachedConsumer()
        )
        val isHandyManagedBookingV2Enabled = consumerAppPropertyManager.isHandyManageBookingV2Enabled()
        sendEvent(
        when{
           (isHandyManagedBookingV2Enabled && cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled()) ->{

                ProjectDetailsEvent.NavigateManageBookingV2SkipRecurring(viewObject)
            }
            (!isHandyManagedBookingV2Enabled && cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled()) ->{

                ProjectDetailsEvent.NavigateManageBookingSkipRecurring(viewObject)
            }
            (isHandyManagedBookingV2Enabled && !cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled()) ->{

                ProjectDetailsEvent.NavigateToRescheduleV2RecurringBooking(viewObject)
            }else -> ProjectDetailsEvent.NavigateToRescheduleRecurringBooking(viewObject, cancelMode)
        }
        )
    }

    // The thread id is the provider's external id with the fixed prefix in front.
    private fun bookNowProMessageButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Message Pro")
        eventLogger.itemTappedEvent("Message", "Project Details Redesign", eventAttributes)
        val externalId = _handyBookingDetails.value?.serviceProvider?.externalId
        val messageExternalProviderId = "hy_$externalId"
        sendEvent(ProjectDetailsEvent.NavigateToProMessageThread(messageExternalProviderId, false))
    }

    // Texts the number from getBookNowProPhoneNumber after logging the tap.
    private fun bookNowProSmsButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Text Pro")
        eventLogger.itemTappedEvent("Text", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToSmsPro(getBookNowProPhoneNumber()))
    }

    // Calls the number from getBookNowProPhoneNumber after logging the tap.
    private fun bookNowProCallButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Call Pro")
        eventLogger.itemTappedEvent("Call", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToCallPro(getBookNowProPhoneNumber()))
    }

    // Logs the tap and passes the address to the view unchanged.
    fun bookingSupportEmailClicked(email: String) {
        eventLogger.event("Project Details Redesign_HY Ops Email")
        sendEvent(ProjectDetailsEvent.NavigateToEmailSupport(email))
    }

    // Logs the tap and passes the number to the view unchanged.
    fun bookingSupportPhoneClicked(phone: String) {
        eventLogger.event("Project Details Redesign_HY Ops Phone")
        sendEvent(ProjectDetailsEvent.NavigateToCallSupport(phone))
    }

    // Only logs; no state changes and no event is sent. clickdescription is added only when
    // details are hidden.
    fun showPaymentInfoClicked(isCurrentlyShown: Boolean) {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        if (!isCurrentlyShown) {
            eventLogger.event("Project Details Redesign_See payment details")
            eventLogger.itemTappedEvent("See payment details", "Project Details Redesign", eventAttributes)
        } else {
            eventAttributes["clickdescription"] = "Hide payment details"
            eventLogger.event("Project Details Redesign_Hide payment details")
            eventLogger.itemTappedEvent("Hide payment details", "Project Details Redesign", eventAttributes)
        }
    }

    // First of the six rate-and-tip overlay preconditions used by displayRateAndTipScreen: the
    // post-project review notification property.
    private fun rateAndTipCondition1() = consumerAppPropertyManager.isPbPostProjectReviewUpdateNotificationEnabled()

    private fun rateAndTipCondition2(link: ProjectDetailsDeepLink) = link.hasTemplate(ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2)

    // Needs a booking explicitly marked post-appointment, so a missing booking fails.
    private fun rateAndTipCondition3(project: MyProjectsProject) = project.booking?.postAppointment == true

    // A missing booking passes, because its rating reads as null.
    private fun rateAndTipCondition4(project: MyProjectsProject) = project.booking?.bookingRating == null

    // Fails once this instance has shown the overlay.
    private fun rateAndTipCondition5() = ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2 !in notificationPopOverDisplayed

    private fun rateAndTipCondition6(link: ProjectDetailsDeepLink) = link.fromNotification

    // The lambda parameter hides the property of the same name. all() runs the conditions in order
    // and stops at the first false one, so later conditions are not evaluated.
    private fun redirectToDayOfCheckIn(project: MyProjectsProject) {
        deepLinkData.take(1).onEach { deepLinkData ->
            // Every condition must hold before the pop over is shown
            val conditions = listOf<() -> Boolean>(
                { deepLinkData.hasTemplate(ProjectDetailsTemplate.DAY_OF_CHECKIN) },
                { !notificationPopOverDisplayed.contains(ProjectDetailsTemplate.DAY_OF_CHECKIN) },
                { projectId != null },
                { project.isCurrentProject && !_uiState.value.isDayOfCheckInChecked }
            )
            val isReadyToShowPopOver = conditions.all { it.invoke() }

            // Display pop over if we are ready
            if (isReadyToShowPopOver) {
                // Marked as checked before the event is sent, so later project emissions fail the
                // last condition.
                _uiState.value = _uiState.value.copy(isDayOfCheckInChecked = true)
                sendEvent(ProjectDetailsEvent.ShowDayOfCheckIn)
                notificationPopOverDisplayed.add(ProjectDetailsTemplate.DAY_OF_CHECKIN)
            }
        }.launchIn(viewModelScope)
    }

    // Runs for each project passed to onProject. The set check keeps the overlay to one showing
    // per instance even when several calls pass the other conditions.
    private fun displayRateAndTipScreen(project: MyProjectsProject) {
        deepLinkData
            .take(1)
            .onEach { link ->
                // The overlay is shown only when every condition holds, checked in order
                when {
                    rateAndTipCondition1() &&
                        rateAndTipCondition2(link) &&
                        rateAndTipCondition3(project) &&
                        rateAndTipCondition4(project) &&
                        rateAndTipCondition5() &&
                        rateAndTipCondition6(link) -> {
                        sendEvent(ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.Notification))
                        notificationPopOverDisplayed.add(ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2)
                    }
                }
            }
            .catch { e -> Timber.e(e) }
            .launchIn(viewModelScope)
    }

    fun proCtaClicked(proId: Long, cta: ProItemUIState.ProCTA) {
        // The pro is looked up on first use, so the combine-results entry skips it. Otherwise
        // proId must match a pro in displayPros; a null project or no match throws.
        val pro by lazy {
            project.value?.let { getDisplayPros(it) }?.firstOrNull { it.spId == proId }
                ?: throw RuntimeException("Pro with proId $proId not found when handling cta $cta on Project Details")
        }
        // Built for every CTA, including those that do not use it.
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
                // Non-book-now projects get contact options after an eligibility check; book-now
                // projects get nothing from this path.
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
                // Creates a lead for this pro on the linked request.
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
                // Any pro that is not ad-burn, including one with no type, goes to the
                // did-you-hire flow. Ad-burn pros first read the review V2 flag, which needs a
                // coroutine.
                if (pro.matchingExperienceTypeId == null || pro.matchingExperienceTypeId != MatchingExperienceType.AD_BURN.id) {
                    sendEvent(
                        ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro(
                            pro.toServiceProvider(),
                            request
                        )
                    )
                } else {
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
                // Seeds a new project from the first link and this project, then navigates.
                initializeCombineResultsProject()
            }
            else -> { }
        }
    }

    // Shows the indicator, creates a lead for the linked request and this pro, and on success
    // reloads the project through refreshProject. A failed result is thrown so that the catch
    // reports it, and its retry runs requestQuote again for the same pro. With no cached auth
    // entity nothing is sent.
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun requestQuote(pro: MyProjectsPro) {
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
        val authEntity = authenticationRepository.cachedAuthEntityFlow.value
        if (authEntity != null) {
            val authEntityId = authEntity.entityId
            deepLinkData
                .take(1)
                .transformLatest { projectDetailsDeepLink ->
                    emit(
                        projectsRepository.createLead(
                            authEntityId,
                            projectDetailsDeepLink.srOid,
                            pro.spId,
                            experienceTypeId = pro.matchingExperienceTypeId
                        )
                    )
                }
                .onStart {
                    // onStart runs as soon as collection begins, before createLead emits
                    // anything.
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                }
                .onEach { messageResult ->
                    if (messageResult.isSuccess) {
                        refreshProject()
                    } else {
                        throw RuntimeException("error not successfull")
                    }
                }
                .catch { e ->
                    Timber.e(e, "Unable to request quote from project details")
                    sendEvent(
                        ProjectDetailsEvent.ShowNetworkError(
                            e,
                            {
                                requestQuote(pro)
                            }
                        )
                    )
                }
                .launchIn(viewModelScope)
        }
    }


    // Handles a call-to-action tap: logs the tap, builds the matching UI event,
    // logs its event name and then sends it (or redirects to photos).
    fun ctaClicked(cta: ProjectDetailsUiState.CTA) {
        val ctaEvent = when (cta) {
            ProjectDetailsUiState.CTA.MANAGE_BOOKING -> {
                eventLogger.itemTappedEvent("CTA_Make an update", "Project Details Redesign", mutableMapOf<String, Any?>(
                        "ProjectType" to project.value?.toProjectType)
                )
                // The V2 flag is read at the tap and carried in the event.
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Make An Update CTA",
                    event = ProjectDetailsEvent.NavigateToManageBooking(consumerAppPropertyManager.isHandyManageBookingV2Enabled()),
                )
            }
            ProjectDetailsUiState.CTA.ADD_TO_CAL -> {
                eventLogger.itemTappedEvent("CTA_Add to calendar",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add To Calendar CTA",
                    event = ProjectDetailsEvent.NavigateToAddToCalendar,
                )
            }
            ProjectDetailsUiState.CTA.RATE_AND_TIP -> {
                eventLogger.itemTappedEvent("CTA_Leave review",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Rate And Tip CTA",
                    event = ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.PROJECT_DETAILS),
                )
            }
            ProjectDetailsUiState.CTA.RATE_AND_TIP_RATINGS_AND_QUALIFICATIONS -> {
                eventLogger.itemTappedEvent("CTA_Leave review",
                    "Project Details Pro Card",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Rate And Tip CTA",
                    event = ProjectDetailsEvent.ShowRateAndTipOverlay(PBEntryPoint.PROJECT_DETAILS),
                )
            }
            ProjectDetailsUiState.CTA.BACK -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Back Button",
                    event = ProjectDetailsEvent.NavigateUp,
                )
            }
            ProjectDetailsUiState.CTA.HELP_CENTER -> {
                eventLogger.itemTappedEvent("CTA_We can help footer",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>(
                        "ProjectStatus" to if(project.value?.isCurrentProject == true) "In progress" else "Done",
                        "ProjectType" to project.value?.toProjectType
                    )
                )

                eventLogger.event("Project Details Redesign_CTA_We can help footer")
                eventLogger.event("Project Details Redesign_Help Center modal shown")

                // Finished book-now projects log the support variant of the event name.
                ProjectDetailsUiState.CtaEvent(
                    if(project.value?.isBookNow == true && project.value?.isDone == true)
                        "Project Details Redesign_CTA_We can help_BN Support"
                    else
                        "Project Details Redesign_CTA_We can help footer",
                    event = ProjectDetailsEvent.ShowHelpCenterOverlay,
                )
            }
            ProjectDetailsUiState.CTA.ADD_NOTES -> {
                eventLogger.itemTappedEvent("Add notes",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add Notes",
                    event = ProjectDetailsEvent.NavigateToNotes(false),
                )
            }
            ProjectDetailsUiState.CTA.EDIT_NOTES -> {
                eventLogger.itemTappedEvent("Edit notes",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Edit Notes",
                    event = ProjectDetailsEvent.NavigateToNotes(true),
                )
            }
            ProjectDetailsUiState.CTA.ADD_PHOTOS -> {
                eventLogger.itemTappedEvent("Add photos",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Add Photos",
                    event = ProjectDetailsEvent.LoadAndNavigateToPhotos,
                )
            }
            ProjectDetailsUiState.CTA.EDIT_PHOTOS -> {
                eventLogger.itemTappedEvent("Edit photos",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Edit Photos",
                    event = ProjectDetailsEvent.LoadAndNavigateToPhotos,
                )
            }
            ProjectDetailsUiState.CTA.MARK_AS_DONE -> {
                eventLogger.itemTappedEvent("CTA_Mark as done",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                // Carries the project as it is at the tap, which may be null.
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Mark as done",
                    event = ProjectDetailsEvent.MarkAsDoneEvent(project.value),
                )
            }
            ProjectDetailsUiState.CTA.FAQ -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_FAQ CTA",
                    event = ProjectDetailsEvent.NavigateToFAQ(
                        resourceProvider.getString(
                            R.string.handy_booking_help_center_faq_mp_webpage,
                            project.value?.srOid.toString()
                        )
                    ),
                )
            }
            ProjectDetailsUiState.CTA.RECEIPT -> {
                eventLogger.itemTappedEvent("View Deposit Receipt",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>(
                        "action" to "Item Tapped",
                        "projectDetailsSRID" to project.value?.srOid,
                        "ManagedProjects_Stage" to project.value?.manageProjectInfo?.status,
                        "ProjectType" to "MANAGED_PROJECTS"
                    )
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_ViewDepositReceipt",
                    event = ProjectDetailsEvent.ShowReceiptOverlay,
                )
            }
            ProjectDetailsUiState.CTA.COMBINE_RESULTS_NO_PROS -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Combine Results No Pros CTA",
                    event = ProjectDetailsEvent.NavigateToCombineResultsFlow(project.value.requireServiceRequest(consumerManager)),
                )
            }
            ProjectDetailsUiState.CTA.COMBINE_RESULTS_PROS_LIST -> {
                eventLogger.itemTappedEvent("CTA_Book Instantly",
                    "Project Details Redesign",
                    mutableMapOf<String, Any?>("ProjectType" to project.value?.toProjectType)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_CTA_Book instantly",
                    event = ProjectDetailsEvent.NavigateToCombineResultsFlow(project.value.requireServiceRequest(consumerManager)),
                )
            }
            ProjectDetailsUiState.CTA.SEE_MP_PROS -> {
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_See Pros",
                    event = ProjectDetailsEvent.NavigateToPros(project.value?.srOid!!),
                )
            }
            ProjectDetailsUiState.CTA.CONTACT_YOUR_PRO -> {
                // With no pro given, determineContactProOptions returns the book-now options and
                // also logs the modal as shown.
                ProjectDetailsUiState.CtaEvent(
                    "Project Details Redesign_Contact your pro CTA",
                    event = ProjectDetailsEvent.ShowContactPro(
                        _handyBookingDetails.value?.serviceProvider?.name ?: "",
                        determineContactProOptions()
                    ),
                )
            }
            ProjectDetailsUiState.CTA.UNASSIGN_PRO -> {
                // The unassign flow starts while the event is built, before the tap is logged or
                // the event sent.
                project.value!!.let { it ->
                    unassignProManager.beginUnassignProFlow(
                        it.booking!!,
                        UnassignProType.project_details
                    )
                    ProjectDetailsUiState.CtaEvent(
                        "Project Details Redesign_Contact your pro CTA",
                        event = ProjectDetailsEvent.ShowUnassignPro(it),
                    )
                }
            }
            ProjectDetailsUiState.CTA.NEED_HELP -> {
                eventLogger.itemTappedEvent("Need help_CTA",
                    "Project Details Redesign",
                    properties = mutableMapOf<String, Any?>("projectDetailsBookingID" to project.value?.booking?.bookingId)
                )
                ProjectDetailsUiState.CtaEvent(
                    "Need help_CTA",
                    event = ProjectDetailsEvent.NavigateToNeedHelp,
                )
            }
        }

        if (ctaEvent.params == null) {
            eventLogger.event(ctaEvent.eventName)
        } else {
            eventLogger.event(ctaEvent.eventName, ctaEvent.params)
        }

        // Photo CTAs never send LoadAndNavigateToPhotos. They force the photos redirect, which
        // sends NavigateToPhotos itself.
        if (ctaEvent.event is ProjectDetailsEvent.LoadAndNavigateToPhotos) {
            checkRedirectToPhotos(redirectToPhotos = true)
        } else {
            // Combine-results setup is matched on the event name string, so renaming an event name
            // in the branches above changes whether initializeCombineResultsProject runs. It sends
            // the navigation itself, so sendEvent is skipped for these.
            if (ctaEvent.eventName == "Project Details Redesign_Combine Results No Pros CTA" || ctaEvent.eventName == "Project Details Redesign_CTA_Book instantly") {
                initializeCombineResultsProject()
            } else {
                sendEvent(ctaEvent.event)
            }
        }
    }


    // Book-now projects on the id list with repeat booking on create an imminent request. Other
    // book-now projects open book again, which requires the booking LiveData to be set. Other
    // projects seed a new project with zip, task name and taskOid, and taskOid must be non-null.
    fun bookAgainCTAClicked() {
        val currentProject = project.value
        val eventParams = mutableMapOf("ProjectType" to currentProject?.toProjectType)
        eventLogger.event("Project Details Redesign_Book Again CTA")
        eventLogger.itemTappedEvent("CTA_Book again", "Project Details Redesign", eventParams)

        if (project.value?.isBookNow == true) {
            val enabledTaskOids =
                listOf(40092L, 60471L, 12014L, 40006L, 61240L)

            val isBookAgainEnabled =
                enabledTaskOids.contains(project.value?.taskOid) and
                        isRepeatBookingEnabled()

            if (isBookAgainEnabled) {
                val repeatBookingEventParams = mapOf(
                    "projectDetailsBookingID" to project.value?.booking?.bookingId,
                    "bookingcategorypresented" to BookingCategory.getCategoryName(project.value?.taskDescription.orEmpty()),
                    "hasBookNow" to true
                )
                eventLogger.event("Repeat Booking", repeatBookingEventParams)
                createImminentSr()
            } else {
                val bookAgainTask = BookAgainTask(
                    project.value?.taskOid ?: 0L,
                    project.value?.taskDescription.orEmpty(),
                    _handyBookingDetails.value!!
                )
                sendEvent(ProjectDetailsEvent.NavigateToBookAgain(bookAgainTask))
            }
        } else {
            newProjectManager.initializeNewProject()
            newProjectManager.project.postalCode = project.value?.zip
            newProjectManager.project.taskName = project.value?.taskDescription
            newProjectManager.project.taskID = project.value?.taskOid!!
            sendEvent(ProjectDetailsEvent.NavigateToNewProject)
        }
    }

    // index is logged as the list position.
    fun editUpcomingBookingClicked(recurringBooking: RecurringBookingDto, index: Int) {
        val eventParams = mapOf(
            "clicklocation" to "Project Details Redesign",
            "clickdescription" to "Manage Recurring Bookings",
            "hasBookNow" to true,
            "listnum" to index
        )
        eventLogger.event("Item Tapped", eventParams)
        sendEvent(ProjectDetailsEvent.ShowEditUpcomingBookingOverlay(recurringBooking))
    }

    // Flexible bookings show the first time window; other bookings show the raw start and end
    // times. Only the window's end time loses a leading zero, so 09:00 AM becomes 9:00 AM while
    // the start is kept as given. isFlexSchedule true requires a non-empty window list, which
    // callers here ensure by passing isNotEmpty.
    fun getAppointmentTime(appointment: AppointmentDTO?, isFlexSchedule: Boolean?): String {
        val appointmentTime: String

        if (isFlexSchedule == true) {
            val timeWindow = appointment?.timeWindows?.get(0)
            val startTime = timeWindow?.timeWindowStartTime ?: ""
            val endTime = timeWindow?.timeWindowEndTime?.run {
                if (this.startsWith("0")) {
                    this.substring(1)
                } else {
                    this
                }
            }

            appointmentTime = resourceProvider.getString(
                R.string.appointment_start_end_time_range,
                startTime,
                endTime ?: ""
            )
        } else {
            val startTime = appointment?.startTime ?: ""
            val endTime = appointment?.endTime ?: ""
            appointmentTime = resourceProvider.getString(
                R.string.appointment_start_end_time_range,
                startTime,
                endTime
            )
        }
        return appointmentTime
    }

    // Both ends come from the same parsed start, so a 90-minute duration from 9:00 AM ends at
    // 10:30 AM.
    fun getAppointmentTime(appointmentStartTime: String, duration: Int): String {
        val startTime = appointmentStartTime.toDateTimeFormatLong()?.format("h:mm aa").toString()
        val endTime = appointmentStartTime.toDateTimeFormatLong()?.addMinutes(duration)?.format("h:mm aa")
        return resourceProvider.getString(
            R.string.appointment_start_end_time_range,
            startTime,
            endTime.toString()
        )
    }

    // Uses the first appointment: its first time window when there is one, otherwise its start and
    // end times. Each side is parsed and reformatted with timeFormat, giving for example 9:00 AM -
    // 11:30 AM. No start time gives empty text. An appointments list that is present must not be
    // empty, because first() throws on an empty list.
    private fun getSelectedTime(booking: HandyBookingDetailsDTO): String {
        return if (!booking.appointments?.first()?.timeWindows.isNullOrEmpty()) {
            val startTimeStr = booking.appointments?.first()?.timeWindows!![0]?.timeWindowStartTime
            val startTime = startTimeStr?.toLocalTimeOrNull(timeFormat)?.format(timeFormat)

            val endTimeStr = booking.appointments?.first()?.timeWindows!![0]?.timeWindowEndTime
            val endTime = endTimeStr?.toLocalTimeOrNull(timeFormat)?.format(timeFormat)
            "$startTime - $endTime"
        } else if (booking.appointments?.first()?.startTime != null) {
            val startTimeStr = booking.appointments?.first()?.startTime
            val startTime = startTimeStr?.toLocalTimeOrNull(timeFormat)?.format(timeFormat)

            val endTimeStr = booking.appointments?.first()?.endTime
            val endTime = endTimeStr?.toLocalTimeOrNull(timeFormat)?.format(timeFormat)
            "$startTime - $endTime"
        } else {
            ""
        }
    }

    // Any parse exception becomes null.
    private fun String.toLocalTimeOrNull(
        formatter: DateTimeFormatter? = null
    ): LocalTime? {
        return runCatching {
            LocalTime.parse(this, formatter)
        }.getOrNull()
    }

    // Drops a leading +1, so +15551234567 becomes 5551234567. Other numbers pass through
    // unchanged, and no number gives empty text.
    fun getBookNowProPhoneNumber(): String {
        var number = _handyBookingDetails.value?.serviceProvider?.phoneNumber
        if (number?.startsWith("+1") == true) {
            number = number.drop(2)
        }
        return number ?: ""
    }

    // Minutes of the first appointment divided by 60. Whole hours come back as Int and other
    // values as a Double rounded to one decimal: 120 gives 2, 90 gives 1.5 and 100 gives 1.7. No
    // duration gives 0. Callers compare the result with the Int 1, which works because whole
    // values are never returned as Doubles.
    fun getDurationHours(): Any {
        val duration =
            _handyBookingDetails.value?.appointments?.first()?.duration?.toDouble()?.div(60.0)
                ?: 0.0
        return if (duration.isInfinite() || duration.isNaN()) {
            0
        } else {
            if (duration == duration.toInt()
                    .toDouble()
            ) duration.toInt() else String.format(Locale.US, "%.1f", duration).toDouble()
        }
    }

    // Recurring bookings use the occurrence text plus hours. One-time bookings use the singular
    // text only when the duration is exactly the Int 1, so 60 minutes gives single and 90 gives
    // other.
    fun flexSchedulingOccurrence(): String {
        val duration = getDurationHours()
        val isRepeating = _handyBookingDetails.value?.isRepeating == true
        return if (isRepeating) {
            resourceProvider.getString(
                R.string.payment_details_flex_scheduling_duration_recurring,
                _handyBookingDetails.value?.firstAppointment?.getToOccurrenceText() ?: "",
                duration,
            )
        } else {
            if (duration == 1) {
                resourceProvider.getString(
                    R.string.payment_details_flex_scheduling_duration_single,
                    duration
                )
            } else {
                resourceProvider.getString(
                    R.string.payment_details_flex_scheduling_duration_other,
                    duration
                )
            }
        }
    }

    // Computed on every read from the booking LiveData; recurring bookings add the lowercase
    // recurrence text.
    val paymentRecurringString: String get() {
        val duration = getDurationHours()
        val isRecurring = _handyBookingDetails.value?.isRepeating == true

        val recurrentString = if (isRecurring) {
            resourceProvider.getString(
                R.string.payment_details_duration_recurring,
                duration,
                getAppointmentRecurrenceText()
            )
        } else {
            resourceProvider.getString(
                R.string.payment_details_duration,
                duration
            )
        }
        return recurrentString
    }

    // Waits for the first link, resets the new-project manager, and seeds it from the cached
    // consumer and this project with the fixed-price experience and the link's srOid before
    // navigating. A missing auth entity or taskOid falls back to 0.
    private fun initializeCombineResultsProject() {
        deepLinkData.take(1).onEach {
            newProjectManager.initializeNewProject()
            newProjectManager.project.updateFromConsumer(
                authenticationRepository.cachedAuthEntity?.entityId ?: 0L,
                consumerManager.cachedConsumer
            )

            newProjectManager.project.projectMatchingExperienceType =
                MatchingExperienceType.FIXED_PRICE_BOOKING
            newProjectManager.project.taskName = project.value?.taskDescription
            newProjectManager.project.taskID = project.value?.taskOid ?: 0L
            newProjectManager.project.serviceID = it.srOid

            sendEvent(
                ProjectDetailsEvent.NavigateToCombineResultsFlow(
                    project.value.requireServiceRequest(consumerManager)
                )
            )
        }.launchIn(viewModelScope)
    }

    private fun getAppointmentRecurrenceText(): String {
        return _handyBookingDetails.value?.firstAppointment?.getRecurringStringInLowercase()
            ?: ""
    }

    // Uses the booking's time zone when it is non-empty, otherwise DateUtility's default.
    private fun Date.toBookingAppointment(project: MyProjectsProject): String {
        val tzString = project.booking?.bookingTimeZone?.takeIf { str -> str.isNotEmpty() }
        return tzString?.let { DateUtility.getDateAsString(this, "EEEE, MMMM d @ h:mma", it) }
            ?: DateUtility.getDateAsString(this, "EEEE, MMMM d @ h:mma")
    }

    // Month numbers 6 and 7 get the full month name and every other month the abbreviated one; a
    // null date gives empty text.
    private fun getFormattedAppointmentDateString(bookingDate: Date?): String {
        bookingDate?.let {
            val month = DateUtility.getDateAsString(bookingDate, "M").toInt()
            return if (month == 6 || month == 7)
                DateUtility.getDateAsString(bookingDate, "EEEE, MMMM d")
            else
                DateUtility.getDateAsString(bookingDate, "EEEE, MMM d")
        }
        return ""
    }

    // Results pros come first, so firstOrNull in proCtaClicked finds a results entry before an
    // available one with the same spId.
    private fun getDisplayPros(displayPros: MyProjectsProject): List<MyProjectsPro> {
        return displayPros.proResults + displayPros.availablePros
    }

    // Derives the CTA flags in dependency order: the primary flag feeds the hollow group, and both
    // feed determineHollowCta1.
    fun MyProjectsPro.toProItemUIState(
        proj: MyProjectsProject,
        quoteRequested: Boolean,
        proAcceptedLead: Boolean
    ): ProItemUIState {
        val showPrimaryCta1 = showProPrimaryCta(this, proj, quoteRequested)
        val showHallowCta1 = showHallowCta1(this, proj)
        val showHallowCtaGroup = showHallowCtaGroup(proAcceptedLead, showPrimaryCta1, this)
        return ProItemUIState(
            proId = spId,
            name = companyName,
            rating = compositeRating?.toFloat() ?: 0f,
            numberOfReviews = numberOfReviews ?: 0,
            isPartOfIB = !ibAppointments.isNullOrEmpty(),
            ibAppointementMessage = getIbAppointementMessage(this),
            companyOverview = "",
            quoteRequestedLabelVisible = quoteRequested,
            hollowCta1 = determineHollowCta1(
                proj,
                showHallowCta1,
                showHallowCtaGroup,
                showPrimaryCta1
            ),
            olProMessage = resourceProvider.getString(R.string.project_details_ol_pro_message),
            amountDue = null
        )
    }

    // Precedence: review on a done project, then contact on an open one, then request quote, else
    // NONE.
    private fun determineHollowCta1(
        proj: MyProjectsProject,
        showHallowCta1: Boolean,
        showHallowCtaGroup: Boolean,
        showPrimaryCta1: Boolean
    ): ProItemUIState.ProCTA {
        return if (showHallowCta1 && showHallowCtaGroup && proj.isDone)
            ProItemUIState.ProCTA.WRITE_REVIEW
        else if (showHallowCta1 && showHallowCtaGroup && !proj.isDone)
            ProItemUIState.ProCTA.CONTACT_PRO
        else if (showPrimaryCta1)
            ProItemUIState.ProCTA.REQUEST_QUOTE_FROM_PRO
        else
            ProItemUIState.ProCTA.NONE
    }

    // Reads as current, or done and not reviewed. A null isReviewed does not equal false, so a
    // done project whose pro has no review flag gets false.
    private fun showHallowCta1(
        myProjectsPro: MyProjectsPro,
        proj: MyProjectsProject
    ) = proj.isCurrentProject || proj.isDone && myProjectsPro.isReviewed == false

    // Opportunity-lead pros open the group only when the primary CTA is hidden and the pro
    // accepted the lead; all other pros open it exactly when the primary CTA is hidden.
    private fun showHallowCtaGroup(
        proAcceptedLead: Boolean,
        primaryCtaVisible: Boolean,
        myProjectsPro: MyProjectsPro
    ): Boolean {
        return if (myProjectsPro.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id)
            if (primaryCtaVisible) false else proAcceptedLead
        else
            !primaryCtaVisible
    }

    // Needs an open project and no quote requested; opportunity-lead pros also need the consumer
    // not to have acted yet.
    private fun showProPrimaryCta(
        myProjectsPro: MyProjectsPro,
        proj: MyProjectsProject,
        quoteRequested: Boolean,
    ): Boolean {
        return if (myProjectsPro.matchingExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id)
            !proj.isDone && !myProjectsPro.hasConsumerTakenAction && !quoteRequested
        else
            !proj.isDone && !quoteRequested
    }

    // Builds the instant-booking line: a bold preferred-time prefix, then the message with the
    // first slot's date and time. The slot time is parsed as UTC with the formatter above and
    // converted by toDeviceZonedDateTimeOrNull. No slot gives an empty time in the message.
    private fun getIbAppointementMessage(pro: MyProjectsPro): SpannedString {
        val appointmentTime =
            if (pro.ibAppointments?.firstOrNull()?.startTime == null)
                ""
            else
                customDateFormat.format(
                    pro.ibAppointments?.firstOrNull()?.startTime?.toDeviceZonedDateTimeOrNull(proIbAppointmentStartTimeDateFormat)
                ) + ", " + timeFormat.format(
                    pro.ibAppointments?.firstOrNull()?.startTime?.toDeviceZonedDateTimeOrNull(proIbAppointmentStartTimeDateFormat)
                )

        val instantBookingCtaMessage = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = length
            append(resourceProvider.getString(R.string.preferred_time))
            // The bold span is set before the message is appended, and its exclusive end keeps
            // text added afterwards unbolded.
            setSpan(boldSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(
                resourceProvider.getString(
                    R.string.instant_booking_message,
                    appointmentTime
                )
            )
        }
        return SpannedString(instantBookingCtaMessage)
    }

    // activeState indexes the progress list. Missing tracking, a null index (read as 0) or an
    // index past the end gives BOOKED; with two states and activeState 2 the result is BOOKED.
    fun getActiveState(handyBooking: HandyBookingDetailsDTO): ProgressState {
        val activeState = handyBooking.projectTracking?.activeState ?: 0
        return handyBooking.projectTracking?.progressState?.getOrNull(activeState)
            ?: ProgressState.BOOKED
    }

    // Returns the raw index, 0 when missing, without checking it against the list.
    fun getActiveStateIndex(handyBooking: HandyBookingDetailsDTO): Int {
        return handyBooking.projectTracking?.activeState ?: 0
    }

    // Keeps only valid states and maps each one to its label. On a cancelled booking, the active
    // state's label is replaced with the canceled text.
    private fun mapped(
        states: List<ProgressState>,
        bookingDetails: HandyBookingDetailsDTO,
    ): List<String> {
        val activeState = getActiveState(bookingDetails)

        return states.filter { it.isValid() }.map { state ->
            if (isCancelled() && activeState == state) {
                resourceProvider.getString(R.string.canceled)
            } else
                resourceProvider.getString(state.resourceId)
        }
    }

    // CALL does nothing when the pro has no business phone; the other CTAs always log and send.
    private fun handleContactProCtas(pro: MyProjectsPro, cta: ProItemUIState.ContactProCTA) {

        when (cta) {
            ProItemUIState.ContactProCTA.CALL -> {
                pro.businessPhone?.let {
                    val data = mutableMapOf(
                        "ProjectType" to project.value?.toProjectType,
                        "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                    )
                    eventLogger.event("Project Details Redesign_Contact modal")
                    eventLogger.itemTappedEvent("Call",
                        "Project Details Redesign_Contact modal",
                        data
                    )

                    sendEvent(ProjectDetailsEvent.NavigateToCallPro(it))
                }
            }

            ProItemUIState.ContactProCTA.SEND_MESSAGE -> {
                val data = mutableMapOf(
                    "ProjectType" to project.value?.toProjectType,
                    "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                )
                eventLogger.event("Project Details Redesign_Contact modal")
                eventLogger.itemTappedEvent("Message",
                    "Project Details Redesign_Contact modal",
                    data
                )

                // Marketplace threads use the spId and the pro's ad-burn flag.
                sendEvent(
                    ProjectDetailsEvent.NavigateToProMessageThread(
                        pro.spId.toString(),
                        pro.isAdBurn
                    )
                )
            }

            ProItemUIState.ContactProCTA.VIEW_PROFILE -> {
                val data = mutableMapOf(
                    "ProjectType" to project.value?.toProjectType,
                    "proType" to if (pro.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
                )
                eventLogger.event("Project Details Redesign_Contact modal")
                eventLogger.itemTappedEvent("View profile",
                    "Project Details Redesign_Contact modal",
                    data
                )
                sendEvent(
                    ProjectDetailsEvent.NavigateToProProfile(
                        pro.toServiceProvider(),
                        requireServiceRequestFromProject()
                    )
                )
            }

            else -> {}
        }
    }

    // Uses the project value at call time, which may be null.
    private fun requireServiceRequestFromProject(): ServiceRequest {
        return project.value.requireServiceRequest(consumerManager)
    }

    // Null when there is no cached auth entity; otherwise null resources are dropped from the
    // flow.
    fun getIfProIsBlackList(pro: MyProjectsPro): Flow<EligibilityResponse>? {
        authenticationRepository.getCachedAuthEntity()?.let { authenticationEntity ->
            val consumerId = authenticationEntity.entityId
            return projectsRepository.fetchIfProIsBlackList(
                entityId = consumerId, spId = pro.spId
            ).map { resource -> resource() }.filterNotNull()
        }
        return null
    }

    // Book-now projects get nothing here. Each eligibility response sends a new options sheet.
    private fun showMessageOptionForPro(pro: MyProjectsPro) {
        project.value?.let { value ->
            if (!value.isBookNow) {
                getIfProIsBlackList(pro)?.onEach { response ->
                    // A missing entry or a null eligible flag both count as not eligible.
                    val eligible = response.eligibilityMap[pro.spId.toString()]?.eligible == true
                    sendEvent(ProjectDetailsEvent.ShowContactPro(proName = pro.companyName, options = determineContactProOptions(pro, eligible)))
                }
                    ?.launchIn(viewModelScope)
            }
        }
    }

    // Logs the modal as shown on every call. Without a pro it returns the book-now options; with
    // one it picks book-now, pre-priced or marketplace options by the current project. The
    // eligibility default is true here but false in getContactProCtasMarketPlace.
    internal fun determineContactProOptions(
        pro: MyProjectsPro? = null,
        isProEligibleForMessage: Boolean? = true,
    ): List<ListBottomSheetItem> {
        val data = mutableMapOf(
            "ProjectType" to project.value?.toProjectType,
            "proType" to if (pro?.matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA
        )
        eventLogger.event("Project Details Redesign_Contact modal shown", data)
        return pro?.let {
            when {
                project.value?.isBookNow == true -> getContactProCtasForBookNow()
                project.value?.isPrePricedPackage == true -> getContactProCtasForMPProsDisplay(
                    it
                )

                else -> getContactProCtasMarketPlace(it, isProEligibleForMessage)
            }
        } ?: getContactProCtasForBookNow()
    }


    // Message comes first and only for an eligible pro, then call and profile.
    private fun getContactProCtasMarketPlace(
        pro: MyProjectsPro,
        isProEligibleForMessage: Boolean? = false
    ): List<ListBottomSheetItem> = buildList {
        if (isProEligibleForMessage == true) {
            add(ListBottomSheetItem.SimpleText(
                text = resourceProvider.getString(ProItemUIState.ContactProCTA.SEND_MESSAGE.textRes),
                onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.SEND_MESSAGE) }
            )
            )
        }
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.CALL) }
        )
        )
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.VIEW_PROFILE.textRes),
            onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.VIEW_PROFILE) }
        )
        )
    }


    // Pre-priced projects always get call, message and profile, with no eligibility check.
    private fun getContactProCtasForMPProsDisplay(
        pro: MyProjectsPro,
    ): List<ListBottomSheetItem> = buildList {
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.CALL) }
        )
        )

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.SEND_MESSAGE.textRes),
            onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.SEND_MESSAGE) }
        )
        )
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.VIEW_PROFILE.textRes),
            onClicked = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.VIEW_PROFILE) }
        )
        )
    }

    // Message appears only when the A/B flag is set and the project is book-now; call and text
    // always follow and act on the booking's provider.
    private fun getContactProCtasForBookNow() = buildList<ListBottomSheetItem> {
        val handyBookingDetails = _handyBookingDetails.value
        if (showInAppMessageButton && project.value?.isBookNow == true) {
            add(ListBottomSheetItem.SimpleText(
                text = resourceProvider.getString(ProItemUIState.ContactProCTA.MESSAGE.textRes),
                onClicked = { bookNowProMessageButtonPressed() }
            )
            )
        }

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClicked = { bookNowProCallButtonPressed() }
        )
        )

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.TEXT.textRes),
            onClicked = { bookNowProSmsButtonPressed() }
        )
        )
    }

    // Shows the indicator and creates the imminent request, taking missing ids from the current
    // project and then 0. On success it stores the response, starts the transaction with the new
    // request's service id and navigates to scheduling. On failure it hides the indicator and
    // offers a retry.
    fun createImminentSr(taskOid: Long? = null, srOid: Long? = null, bookingDetails: HandyBookingDetailsDTO? = null) {
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
        viewModelScope.launch {
            val srOid: Long = srOid ?: project.value?.srOid ?: 0
            val taskOid: Long = taskOid ?: project.value?.taskOid ?: 0
            imminentServiceRequestRepository.createImminentSR(srOid, taskOid).onSuccess { res ->
                _imminentServiceResponse.value = res
                handyBookingsRepository.initiateTransaction(
                    CreateExternalTransactionDto(
                        reasonCode = 28L,
                        srOid = res.serviceRequest?.serviceOId,
                    )
                )
                sendRepeatBookingEvent(res, bookingDetails)
            }.onFailure {
                showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                sendEvent(
                    ProjectDetailsEvent.ShowNetworkError(
                        it,
                        retry = { createImminentSr() }
                    )
                )
            }
        }
    }

    // Hides the indicator and navigates with a BookAgainTask built from the new request. The
    // current booking or the passed one must be non-null.
    private fun sendRepeatBookingEvent(imminentSRResponseDTO: ImminentSRResponseDTO, booking: HandyBookingDetailsDTO? = _handyBookingDetails.value) {
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
        sendEvent(
            ProjectDetailsEvent.NavigateToScheduleNow(
                bookAgainTask = BookAgainTask(
                    oid = imminentSRResponseDTO.serviceRequest?.taskOId ?: 0,
                    name = imminentSRResponseDTO.serviceRequest?.taskName.orEmpty(),
                    // The current booking details take precedence over the passed booking
                    booking = (_handyBookingDetails.value ?: booking)!!,
                    serviceRequest = imminentSRResponseDTO.serviceRequest
                ),
                isRepeatBooking = true
            )
        )
    }

    // Builds the spans for the reschedule line, each set wrapped in newlines. DECLINED and PENDING
    // give plain state text plus a LINK span only when the first appointment has an external id,
    // otherwise nothing. REQUESTED gives plain text with a BOLD pending word. Every other status
    // gives nothing.
    fun getRescheduleStatusText(handyBooking: HandyBookingDetailsDTO): List<SubSpan> {
        val appointment = handyBooking.firstAppointment
        val status = handyBooking.rescheduleRequest?.status
        val externalIdNotNull = appointment?.externalId != null

        return when (status) {
            RescheduleStatus.DECLINED, RescheduleStatus.PENDING -> if (externalIdNotNull) listOf(
                SubSpan(
                    text = "\n",
                    type = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_declined_state),
                    type = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_declined_see_your_options),
                    type = SubSpanType.LINK
                ),
                SubSpan(
                    text = "\n",
                    type = SubSpanType.NONE
                ),
            ) else emptyList()

            RescheduleStatus.REQUESTED -> listOf(
                SubSpan(
                    text = "\n",
                    type = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_request_is),
                    type = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_request_pending),
                    type = SubSpanType.BOLD
                ),
                SubSpan(
                    text = "\n",
                    type = SubSpanType.NONE
                ),
            )


            else -> emptyList()
        }
    }

    // Ignores which span was hit and opens the declined screen for the current view object;
    // nothing happens when that is null.
    fun onRescheduleClicked(hit: SubSpan) {
        flowOf(hit).onEach {
            val viewObject = handyBookingDetailsViewObject.value ?: return@onEach
            _events.emit(
                ProjectDetailsEvent.NavigateToDeclined(
                    viewObject
                )
            )
        }.launchIn(viewModelScope)
    }

    // Carried through checkRedirectToPhotos. photosV2 starts false and is replaced by copy once
    // the split decision arrives.
    data class RedirectToPhotos(
        val link: ProjectDetailsDeepLink,
        val project: MyProjectsProject,
        val survyeResponse: BookingSurveyResponsesDto? = null,
        val photosV2: Boolean,
        val retainNotes: Boolean = false
    )

    // More than 24 hours before the first appointment the journey point depends on
    // whether a pro has been assigned; otherwise it is the day of the appointment.
    fun calculateJourneyPoint(): String {
        val appointmentTime = project.value?.booking?.firstAppointmentStartTime
        val currentDate = LocalDateTime.now().toDate()
        /**
         * Hours are truncated. An appointment 30 hours ahead gives 30, so the pro decides the
         * result. One 24 hours 50 minutes ahead gives 24, which is not above 24, so Day_Of. A past
         * or missing appointment gives zero or less, also Day_Of. The current time comes from the
         * device's default zone.
         */
        val difference = TimeUnit.MILLISECONDS.toHours(appointmentTime?.time?.minus(currentDate.time)
            ?: 0L)
        return if (difference > 24) {
            val isConfirmedMatch = (
                _handyBookingDetails.value?.serviceProvider?.name?.isNotEmpty() ?: false)
            // A pro counts as matched when its name is non-empty.
            if (isConfirmedMatch) {
                "Pro_Match"
            } else {
                "Pre_Match"
            }
        } else {
            "Day_Of"
        }
    }



    // Only logs the tap; no event is sent.
    fun reviewPIRClicked() {
        val project = project.value
        eventLogger.itemTappedEvent(
            "Review reschedule request",
            "Project Details Redesign",
            mapOf(
                "projectDetailsBookingID" to project?.booking?.bookingId,
                "source" to PBEntryPoint.PROJECT_DETAILS
            )
        )
    }


    // Tears down projectManager and clears rate-and-tip state.
    fun onDestroy() {
        projectManager.onDestroy()
        rateAndTipManager.cleanup()
    }

    // Clears leftover rate-and-tip state before the load starts.
    fun onCreate() {
        rateAndTipManager.cleanup()
        fetchProject()
    }

    // Logged by both fetchProject and refreshProject right before each fetch.
    private fun logProjectDetailsAttempt() {
        eventLogger.mobileHealthAlertEvent("Project Details Page Load Attempted", "Projects - Project Details")
    }

    // Failure counterpart of the attempt event.
    fun logProjectDetailsLoadFailure() {
        eventLogger.mobileHealthAlertEvent("Project Details Page Load Failure", "Projects - Project Details")
    }
}
