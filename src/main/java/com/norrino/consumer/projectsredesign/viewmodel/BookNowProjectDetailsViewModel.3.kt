package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.getShowCloseSrCtaDays
import com.norrino.consumer.appproperty.isRepeatBookingEnabled
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.PreBookingQA
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.model.RescheduleStatus
import com.norrino.consumer.projectsredesign.view.BookAgainCTA
import com.norrino.consumer.projectsredesign.view.MarkAsDoneCTA
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BookNowProjectDetailsViewModel(
    private val deepLinkData: Flow<ProjectDetailsDeepLink>,
    internal val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    val project: StateFlow<MyProjectsProject?>,
) :  ViewModel(), LifecycleObserver {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<ProjectDetailsEvent>()

    /**
     * Read from the property manager on every access rather than cached, so a changed flag applies
     * on the next page view.
     */
    private val isRepeatBookingEnabled: Boolean
        get() = appPropertyManager.isRepeatBookingEnabled()

    val _handyBookingDetails: MutableLiveData<HandyBookingDetailsDTO> by lazy {
        MutableLiveData()
    }
    private val _upcomingRecurringBookings: MutableLiveData<List<RecurringBookingDto>> by lazy {
        MutableLiveData()
    }

    private val bookingDetails: StateFlow<ProjectBookingDetailsItem?> = MutableStateFlow(null)

    private val _preBookingQA: MutableLiveData<List<PreBookingQA>> by lazy {
        MutableLiveData()
    }
    private val _rating: MutableLiveData<HandyRatingReviewDto> by lazy {
        MutableLiveData()
    }
    private val _projectRoutineItems: MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }

    fun getBookingDetails(): LiveData<HandyBookingDetailsDTO> = _handyBookingDetails

    fun bookingDetails(): HandyBookingDetailsDTO? = _handyBookingDetails.value

    val preBookingQA: LiveData<List<PreBookingQA>>
        get() = _preBookingQA

    val rating: LiveData<HandyRatingReviewDto>
        get() = _rating

    fun rating(): HandyRatingReviewDto? = _rating.value

    val projectRoutineItems: LiveData<List<String>>
        get() = _projectRoutineItems

    val upcomingRecurringBookings: LiveData<List<RecurringBookingDto>>
        get() = _upcomingRecurringBookings

    fun viewCreated() {
        // Captured when this is called, before the coroutine starts. Booking details that arrive
        // later are not reflected in this page view.
        val booking = _handyBookingDetails.value
        viewModelScope.launch {
            // Suspends until the first non-null project. Later project updates do not trigger
            // another page view.
            val project = project.filterNotNull().first()
            if (project.isMarketplace) {
                val nameValuePairs =
                    mapOf(
                        "ProjectType" to project.toProjectType,
                        "projectDetailsSRID" to project.srOid
                    )
                eventLogger.event("Project Details V2 - Forward to Marketplace", nameValuePairs)
                sendEvent(ProjectDetailsEvent.ForwardToMarketplaceProjectDetails(project.srOid))
                // Marketplace projects are forwarded and never log the redesign page view.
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
            if (project.isPrePricedPackage) {
                // Pre-priced packages report the managed-project status as both stage and status.
                // Other projects use the booking status.
                pageViewProperties["ManagedProjects_Stage"] = project.manageProjectInfo?.status
                pageViewProperties["projectDetailsSRID"] = project.srOid
                pageViewProperties["projectDetailsStatus"] = project.manageProjectInfo?.status
            } else {
                pageViewProperties["projectDetailsStatus"] = booking?.status
            }
            // lastOrNull collects the whole flow, so the page view is logged only after
            // deepLinkData completes. An empty flow leaves "source" unset.
            deepLinkData.lastOrNull()?.let {
                if (it.fromNotification) {
                    pageViewProperties["source"] = "push"
                }
            }
            pageViewProperties["hasProReschedule"] =
                project.booking?.bookingRescheduleRequest?.isProRescheduleRequest == true

            if (project.isBookNow) {
                // A date that fails to parse counts as null. Null never equals today, so such a
                // booking takes the not-today branch.
                val bookingDate = try { booking?.firstAppointment?.dateAsLocalDate } catch (_: Exception) { null }
                val today = LocalDate.now()

                val isCompleteBooking = booking?.projectTracking?.state == ProgressState.DONE
                val isCancelledBooking = booking?.cancelled ?: false
                val hasPro = booking?.serviceProvider?.externalId != null

                // The arms are checked in order, so a completed booking is labelled "Completed"
                // before the cancelled flag is looked at.
                val projectState = when {
                    // Booking not on today's date → Pre Match / Pro Matched
                    bookingDate != today -> {
                        when {
                            // Pro assigned but visit not done yet → Pro Matched
                            hasPro && !isCompleteBooking -> "Pro Matched"
                            // No pro assigned and visit not done yet → Pre Match
                            !hasPro && !isCompleteBooking -> "Pre Match"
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
                            hasPro && !isCompleteBooking -> "Day Of"
                            // No pro assigned AND visit not done yet → Day Of (No Pro)
                            !hasPro && !isCompleteBooking -> "Day Of (No Pro)"
                            // Visit done → Completed
                            isCompleteBooking -> "Completed"
                            // Cancelled booking
                            isCancelledBooking -> "Cancelled"
                            else -> ""
                        }
                    }
                }
                pageViewProperties["projectState"] = projectState
                // Runs before the page view below is logged.
                redirectToDayOfCheckIn(project)
            }

            // Falls back to "unknown" when the booking has no QA source
            val preBookingQASource = booking?.preBookingQASource ?: "unknown"
            pageViewProperties["QASource"] = preBookingQASource
            eventLogger.onPageView("Project Details Redesign", pageViewProperties)
        }
    }

    /**
     * Wraps a single project, so this emits at most one navigation event per call.
     */
    private fun displayConfirmedDeclinedScreen(project: MyProjectsProject) {
        flowOf(project)
            .mapNotNull { project.booking }
            .filter {
                // Only a booking with an id and a reschedule-requested status can lead to the
                // confirmed or declined screens.
                it.bookingId != null && it.status == BOOKING_STATUS_RESCHEDULE_REQUESTED
            }
            .filter { !isRecurring() }
            .catch { }
            .map { booking ->
                HandyBookingDetailsViewObject(
                    handyBookingDetails = booking,
                    project = project,
                    rating = rating(),
                )
            }
            .onEach { viewObject ->
                val nextEvent =
                    when (viewObject.handyBookingDetails.rescheduleRequest?.status) {
                        RescheduleStatus.ACCEPTED -> ProjectDetailsEvent.NavigateToConfirmed(viewObject)
                        RescheduleStatus.REJECTED -> ProjectDetailsEvent.NavigateToDeclined(viewObject)
                        // An expired request is shown the same way as a rejected one.
                        RescheduleStatus.EXPIRED -> ProjectDetailsEvent.NavigateToDeclined(viewObject)
                        else -> return@onEach // other statuses don't navigate
                    }
                // Waits 150 ms before emitting. Because _events has no replay, the event is lost
                // if nothing is collecting at that moment.
                delay(150)
                _events.emit(nextEvent)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null project gives a hidden CTA. Example: with the property set to 3 days, a current
     * project created 4 days ago shows the CTA, and one created 2 days ago does not.
     */
    internal fun determineMarkAsDoneCTAState(project: MyProjectsProject?): MarkAsDoneCTA {
        val visibility =
            project?.let { myProjectsProject ->
                val showHandyMarkAsDoneCTA =
                    !myProjectsProject.isPrePricedPackage &&
                        !myProjectsProject.isBookNow &&
                        myProjectsProject.isCurrentProject &&
                        project.createdDateTime.plusDays(appPropertyManager.getShowCloseSrCtaDays())
                            .isBefore(
                                ZonedDateTime.now(),
                            )
                return@let showHandyMarkAsDoneCTA
            } ?: false

        return MarkAsDoneCTA(isVisible = visibility)
    }

    /**
     * Visible only for projects that are not book-now and are closed or past. A null project hides
     * it.
     */
    internal fun determineBookAgainCTAState(project: MyProjectsProject?): BookAgainCTA {
        return BookAgainCTA(
            isVisible =
            project?.let {
                !it.isBookNow &&
                    (it.closed || it.isPast)
            } ?: false
        )
    }

    /**
     * Requires a book-now project that is not done, with a non-empty booking id and
     * isAfter30Minutes true. A missing booking or a null project gives false.
     */
    internal fun checkIfDayOfCheckInEnabled(project: MyProjectsProject?): Boolean {
        return project?.let { myProjectsProject ->
            val showDocBtn = !myProjectsProject.isDone && myProjectsProject.isBookNow && project.booking?.bookingId?.isNotEmpty() == true &&  project.booking?.isAfter30Minutes == true
            return@let showDocBtn
        } ?: false
    }

}
