package com.norrino.consumer.projectsredesign.viewmodel

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.actionrules.ActionRuleManager
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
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
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@Suppress("TooManyFunctions", "DEPRECATION", "SpreadOperator")
class BookNowProjectDetailsViewModel @Inject constructor(
    application: Application,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val handyRatingReviewRepository: HandyRatingReviewRepository,
    private val projectsRepository: MyProjectsRepository,
    private val payProRepository: PayProRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val consumerManager: ConsumerManager,
    private val resourceProvider: ResourceProvider,
    private val appPropertyManager: AppPropertyManager,
    private val consumerAppPropertyManager: ConsumerAppPropertyManager,
    private val abTestManager: ABTestManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val newProjectManager: NewProjectManager,
    private val savedStateHandle: SavedStateHandle,
    private val combinedMatchRepository: CombinedMatchRepository,
    private val unassignProManager: UnassignProManager,
    private val actionRuleManager: ActionRuleManager,
    private val conversionEventManager: ConversionEventManager,
    private val imminentServiceRequestRepository: ImminentServiceRequestRepository,
    private val serviceRequestInterviewRepository: ServiceRequestInterviewRepository,
    private val eventLogger: EventLogger,
    private val preferencesDataStore: DataStore<Preferences>,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val ticker: Ticker,
    private val projectManager: ProjectManager,
    private val rateAndTipManager: RateAndTipManager,
    private val cancellationReasonsManager: CancellationReasonsManager,
    loadTimeLogger: LoadTimeLogger,
) : ViewModel(), LifecycleObserver {
    private val loadTimeLogger = loadTimeLogger

    private var job: Job? = null
    // Marks the moment this view model was constructed.
    private val startLoadTime = Date()
    private var retainNotes = false
    private var showInAppMessageButton = false
    // Backed by the SavedStateHandle, so the value survives process recreation; when the key is
    // absent, a default ProjectDetailsDeepLink() is used.
    private val deepLinkData = savedStateHandle.getStateFlow(
        PROJECT_DETAILS_DEEP_LINK_DATA_KEY,
        ProjectDetailsDeepLink()
    )

    // Held only in memory, so what it records resets whenever a new view model is created; as a
    // set it holds each template at most once.
    private val notificationPopOverDisplayed = mutableSetOf<ProjectDetailsTemplate>()

    // Read once at construction; later changes to the property are not seen by this instance.
    private val isMinVersionControl =
        appPropertyManager.booleanProperty(AppPropertyKeys.IS_MINE_VERSION_CONTROL)

    private val proIbAppointmentStartTimeDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMMM dd \u2022 hh:mm a", Locale.getDefault())
    // Same parts as the formatter above in reverse order: time first, then month and day.
    private val customDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("hh:mm a \u2022 MMMM dd", Locale.getDefault())

    private val timeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())

    // The title is taken from selectedProfession once, at construction. AppCompatResources
    // inflates the vector icon on older API levels too, and it may return null.
    private val _projectTitle = MutableStateFlow(
        ProjectTitle(
            title = newProjectManager.selectedProfession,
            backIcon = AppCompatResources.getDrawable(
                application,
                R.drawable.ic_arrow_left
            )
        )
    )
    val projectTitle: StateFlow<ProjectTitle> = _projectTitle

    private val project: StateFlow<MyProjectsProject> = MutableStateFlow(
        MyProjectsProject(serviceRequestId = "")
    )

    private val prosState: StateFlow<List<MyProjectsPro>> = MutableStateFlow(listOf<MyProjectsPro>())
    private val additionalProsToDisplay = MutableStateFlow(listOf<ProItemUIState>())
    // Eagerly starts collecting in viewModelScope at construction and stops when that scope is
    // cancelled. Both sources are StateFlows, so a combined value replaces the ProsUIState() seed
    // at once.
    val prosUiState =
        combine(prosState, additionalProsToDisplay) { proItem, additionalproItem ->
            ProsUIState(proItem, additionalproItem)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ProsUIState())

    // No replay and no buffer: emit suspends until every current collector takes the event, and an
    // event emitted while nothing collects is dropped.
    private val _events = MutableSharedFlow<ProjectDetailsEvent>()
    private val events = _events.asSharedFlow()

    // Collects Rx subscriptions so they can be disposed together.
    private val compositeDisposable = CompositeDisposable()

    // Lazy flows are created on first access, and the default lazy is synchronized, so concurrent
    // first reads get the same instance.
    private val _handyBookingDetails by lazy { MutableStateFlow(HandyBookingDetailsViewObject()) }

    private val _imminentServiceResponse = MutableStateFlow(ImminentSRResponseDTO())
    val imminentServiceResponse: StateFlow<ImminentSRResponseDTO> = _imminentServiceResponse

    private val _upcomingRecurringBookings by lazy { MutableStateFlow(listOf<ProjectBookingDetailsItem>()) }

    private val _bookingDetails = MutableStateFlow(
        ProjectBookingDetailsItem(
            bookingId = 0,
            providerId = 0,
            state = "",
            price =
            BookingPrice(
                priceType = BookingPrice.FIXED
            )
        )
    )
    val bookingDetails: StateFlow<ProjectBookingDetailsItem> = _bookingDetails

    // Default MutableSharedFlow, so a late collector never sees responses emitted before it
    // subscribed.
    private val bookingSurveyResponses: SharedFlow<BookingSurveyResponsesDto> = MutableSharedFlow()

    private val _preBookingQA by lazy { MutableStateFlow(listOf<String>()) }
    private val _rating by lazy { MutableStateFlow<Int?>(null) }
    private val _projectRoutineItems by lazy { MutableStateFlow(listOf<String>()) }

    // Job() with no parent is a root job, so these are not children of viewModelScope and are not
    // cancelled with it.
    private val surveyUpdated: Job = Job()
    private val proUnassigned: Job = Job()
    private val onViewRescheduleRequest: Job = Job()

    val handyBookingDetailsViewObject: StateFlow<HandyBookingDetailsViewObject> =
        _handyBookingDetails.asStateFlow()

    private val initialUiState: ProjectDetailsUiState = ProjectDetailsUiState()
    private val showHideLoadingIndicator = MutableStateFlow(ShowHideLoadingIndicator())

    @Suppress("UnusedPrivateProperty")
    private val loadingIndicator = showHideLoadingIndicator.asStateFlow()

    private val postOrCancelledBooking = MutableStateFlow(PostOrCancelledBooking())

    private val photosUIState = MutableStateFlow(PhotosUIState())

    private val notesUIState = MutableStateFlow(NotesUIState())
    private val _uiState = MutableStateFlow(initialUiState)
    private val uiState: StateFlow<ProjectDetailsUiState> = _uiState

    // Public and mutable, so callers outside this class can set it; it starts false.
    val showRecommendedList by lazy { MutableStateFlow(false) }

    // Runs once during construction, in declaration order, so anything it reads from this class
    // must be initialized above this line; a null schedule or frequency becomes an empty string,
    // and later booking updates never change it.
    private val frequency: String = withCurrentBooking {
        this.bookingSchedule?.frequency
    } ?: ""

    companion object {
        const val SCREEN_VERSION_VALUE = "v2"
    }
}
