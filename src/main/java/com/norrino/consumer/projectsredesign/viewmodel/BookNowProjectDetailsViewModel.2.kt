package com.norrino.consumer.projectsredesign.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.actionrules.ActionRuleManager
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.extensions.titleCase
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.model.ProjectTitle
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.view.BookAgainCTA
import com.norrino.consumer.projectsredesign.view.MarkAsDoneCTA
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ProsUIState
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Ticker
import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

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
    companion object {
    }

    // This is captured at construction, so load times are measured from when the view model was
    // created.
    val startLoadTime = Date()
    private val ticker = Ticker()

    // The key stays null until it is set, and mapNotNull drops that null, so this flow emits
    // nothing until then.
    private val deepLinkData: Flow<ProjectDetailsDeepLink> =
        savedStateHandle.getStateFlow<ProjectDetailsDeepLink?>("data", null)
            .mapNotNull { it }

    val notificationPopOverDisplayed = mutableSetOf<ProjectDetailsTemplate>()

    // This is evaluated once when the view model is created. Later property changes are not picked
    // up.
    private val isMinVersionControl: Boolean =
        ConsumerAppPropertyExtensions.isCombineResultsVersionDated(appPropertyManager)

    // 'T' and 'Z' are quoted, so they match those literal characters. No zone offset is parsed
    // from the Z.
    private val proIbAppointmentStartTimeDateFormat =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    private val customDateFormat = DateTimeFormatter.ofPattern("EEE, MMM d")

    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    // Project Title
    private val _projectTitle = MutableStateFlow(ProjectTitle("", false))
    private val projectTitle = _projectTitle.asStateFlow()

    // Project
    private val project: StateFlow<MyProjectsProject?> =
        projectManager.project.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )

    // Pros
    private val prosState: StateFlow<List<MyProjectsPro>> = project.filterNotNull()
        .map(MyProjectsProject::proResults)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val additionalProsToDisplay = MutableStateFlow(emptyList<ProItemUIState>())

    // The payment status value is ignored. It is combined only so that a payment change rebuilds
    // the pro list.
    private val prosUiState: StateFlow<ProsUIState> =
        combine(
            payProRepository.paymentStatusFlow,
            project,
            additionalProsToDisplay
        ) { _, project, additionalPros ->
            project ?: return@combine null

            // Book Now and pre-priced package projects list no pros of their own, only
            // additionalPros.
            val proItemsFromResults: List<ProItemUIState> =
                if (project.isBookNow || project.isPrePricedPackage) {
                    emptyList()
                } else {
                    // Pros from proResults are shown as quoted and accepted. Available pros are
                    // shown as neither.
                    val proItems = project.proResults.map {
                        val quoteRequested = true
                        val proAcceptedLead = true
                        it.toProItemUIState(
                            project,
                            quoteRequested,
                            proAcceptedLead
                        )
                    }
                    // Available pros are added only while the project is not done. With 2 results
                    // and 3 available pros, an open project lists 5, with results first, and a
                    // done project lists 2.
                    if (!project.isDone) {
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

            // Extra pros always come after the ones derived from the project.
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

    // Events
    private val _events = MutableSharedFlow<ProjectDetailsEvent>()
    // There is no replay and no buffer, so an event emitted while nothing is collecting is lost.
    private val events = _events.asSharedFlow()

    // Disposables
    private val compositeDisposable = CompositeDisposable()

    private val _imminentServiceResponse = MutableStateFlow<ImminentSRResponseDTO?>(null)
    private val imminentServiceResponse =
        _imminentServiceResponse.asStateFlow()

    private val _bookingDetails = MutableStateFlow<ProjectBookingDetailsItem?>(null)
    private val bookingDetails =
        _bookingDetails.asStateFlow()

    // Booking survey responses
    private val bookingSurveyResponses =
        projectManager.survey

    val _handyBookingDetails: MutableLiveData<HandyBookingDetailsDTO> by lazy { MutableLiveData<HandyBookingDetailsDTO>() }

    private val _upcomingRecurringBookings by lazy { MutableLiveData<List<HandyBookingDetailsDTO>>() }
    private val _preBookingQA by lazy { MutableLiveData<List<String>>() }
    private val _rating by lazy { MutableLiveData<Int>() }
    private val _projectRoutineItems by lazy { MutableLiveData<List<String>>() }

    // Shows a toast once an existing survey gets new responses
    private val surveyUpdated = projectManager.survey.filterNotNull().runningHistoryAlternative()
        .filter { (previousSurvey, _) ->
            previousSurvey != null
        }
        .filter { (_, currentSurvey) ->
            currentSurvey?.surveyResponse?.isEmpty() == false
        }.onEach {
            updatePhotosState()

            // The toast is emitted 150 ms after updatePhotosState runs.
            delay(150)

            _events.emit(
                ProjectDetailsEvent.Toast(
                    false,
                    true,
                    resourceProvider.getString(R.string.handy_booking_photos_save_success_overlay_text)
                )
            )
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

    private val proUnassigned = unassignProManager.proUnassigned.onEach {
        _events.emit(ProjectDetailsEvent.ProUnassigned)
    }.launchIn(viewModelScope)

    private val onViewRescheduleRequest = projectManager.viewRescheduleRequest.onEach {
        // Only the second element of the pair is used.
        val (_, point) = it
        _events.emit(ProjectDetailsEvent.ViewRescheduleRequest(point))
    }.launchIn(viewModelScope)

    // This is null when the project has no booking. A missing survey is replaced with an all-null
    // BookingSurveyResponsesDto.
    private val handyBookingDetailsViewObject =
        combine(project.filterNotNull(), bookingSurveyResponses) { project, surveyResponses ->
            project.booking?.let {
                HandyBookingDetailsViewObject(
                    it,
                    project.requireServiceRequest(consumerManager),
                    consumerManager.getCachedConsumer(),
                    surveyResponses ?: BookingSurveyResponsesDto(null, null, null)
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // This runs while the object is being constructed, so the calculate calls can rely only on
    // properties declared above this line. Anything declared below is still unset here.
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
    private val loadingIndicator = showHideLoadingIndicator.asStateFlow()

    private val postOrCancelledBooking = MutableStateFlow<PostOrCancelledBooking?>(null)

    private val photosUIState = MutableStateFlow<PhotosUIState?>(null)

    private val notesUIState = MutableStateFlow<NotesUIState?>(null)

    val _uiState = MutableStateFlow<ProjectDetailsUiState>(initialUiState)
    // Values are read by their position in this list, so index 4 must stay _uiState and the casts
    // below must follow any reordering. The project value is never read. It is included only so
    // that each new project re-emits the state.
    val uiState = combine(
        listOf(
            loadingIndicator,
            postOrCancelledBooking,
            photosUIState,
            notesUIState,
            _uiState,
            project
        )
    ) { values ->
        (values[4] as ProjectDetailsUiState).copy(
            showHideLoadingIndicator = values[0] as ShowHideLoadingIndicator?,
            postOrCancelledBookings = values[1] as PostOrCancelledBooking?,
            photosUIState = values[2] as PhotosUIState?,
            notesUIState = values[3] as NotesUIState?,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0L),
        initialUiState
    )

    // This is computed once, on first access. A project that changes later does not update it. If
    // the project is still null then, nothing matches, so the list is shown.
    private val showRecommendedList: Boolean by lazy {
        val projectsToHideList = listOf(40092L, 60471L, 12014L, 40006L, 61240L)
        projectsToHideList.contains(getProject().value?.taskOid).not()
    }

    init {
        // This collects projectManager.project directly rather than the null-seeded state, so the
        // redirect check runs only for values projectManager actually emits.
        projectManager.project.onEach { project ->
            redirectToDayOfCheckIn(project)
        }.launchIn(viewModelScope)
    }

    // This is read once during construction. Values posted to _handyBookingDetails afterwards do
    // not change it.
    private val frequency = _handyBookingDetails.value?.firstAppointment?.repeat.titleCase()
}
