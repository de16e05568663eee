package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.model.ProjectTitle
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ProsUIState
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO
import com.norrino.library.logging.EventLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.LocalDateTime

class BookNowProjectDetailsViewModel(
    private val eventLogger: EventLogger,
    internal val projectManager: ProjectManager,
    private val rateAndTipManager: RateAndTipManager
) : ViewModel(), LifecycleObserver {

    /**
     * Every lateinit flow here can only be assigned inside this class. Reading one before it is
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var projectTitle: StateFlow<ProjectTitle?>
        private set
    lateinit var project: StateFlow<MyProjectsProject?>
        private set
    lateinit var prosState: StateFlow<List<MyProjectsPro>>
        private set
    lateinit var prosUiState: StateFlow<ProsUIState?>
        private set
    lateinit var events: SharedFlow<ProjectDetailsEvent?>
        private set
    lateinit var imminentServiceResponse: StateFlow<ImminentSRResponseDTO?>
        private set
    lateinit var bookingDetails: StateFlow<ProjectBookingDetailsItem?>
        private set
    lateinit var bookingSurveyResponses: SharedFlow<BookingSurveyResponsesDto?>
        private set
    lateinit var handyBookingDetailsViewObject: StateFlow<HandyBookingDetailsViewObject?>
        private set
    lateinit var loadingIndicator: StateFlow<ShowHideLoadingIndicator>
        private set
    lateinit var uiState: StateFlow<ProjectDetailsUiState?>
        private set
    lateinit var frequency: String
        private set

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
        /**
         * Reading project.value throws if project has not been assigned yet.
         */
        val appointmentTime = project.value?.booking?.firstAppointmentStartTime
        val appointmentLocalDate = LocalDateTime.now().toDate()
        /**
         * toHours truncates toward zero, so 24 h 59 min gives 24 and falls to "Day_Of". 30 h gives
         * 30 and goes to the match check. A missing appointment time counts as 0, and a past one
         * is negative, so both give "Day_Of".
         */
        val difference = TimeUnit.MILLISECONDS.toHours(appointmentTime?.time?.minus(appointmentLocalDate.time)
            ?: 0L)
        return if (difference > 24) {
            // A null or empty provider name both count as no confirmed pro.
            val isConfirmedMatch = (
                _handyBookingDetails.value?.serviceProvider?.name?.isNotEmpty() ?: false)
            if (isConfirmedMatch) {
                "Pro_Match"
            } else {
                "Pre_Match"
            }
        } else {
            "Day_Of"
        }
    }



    fun reviewPIRClicked() {
        val project = project.value
        // With no project loaded, the booking ID is logged as null rather than skipped.
        eventLogger.itemTappedEvent(
            "Review reschedule request",
            "Project Details Redesign",
            mapOf(
                "projectDetailsBookingID" to project?.booking?.bookingId,
                "source" to PBEntryPoint.PROJECT_DETAILS
            )
        )
    }


    /**
     * Both managers are released here; projectManager is internal, so callers in this module share
     * the same instance.
     */
    fun onDestroy() {
        projectManager.onDestroy()
        rateAndTipManager.cleanup()
    }

    var retainNotes = false
    fun onCreate() {
        // Rate-and-tip cleanup runs before the fetch, so both onCreate and onDestroy start from a
        // cleaned-up manager.
        rateAndTipManager.cleanup()
        fetchProject()
    }

    private fun logProjectDetailsAttempt() {
        eventLogger.mobileHealthAlertEvent("Project Details Page Load Attempted", "Projects - Project Details")
    }

    fun logProjectDetailsLoadFailure() {
        eventLogger.mobileHealthAlertEvent("Project Details Page Load Failure", "Projects - Project Details")
    }

    companion object
}
