package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.extensions.addMinutes
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.toDateTimeFormatLong
import com.norrino.consumer.handy.model.AppointmentDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.extension.getToProjectType
import com.norrino.consumer.projectsredesign.view.BookingCategory
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.model.getRecurringStringInLowercase
import com.norrino.consumer.utility.model.getToOccurrenceText
import com.norrino.library.logging.EventLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class BookNowProjectDetailsViewModel constructor(
    private val newProjectManager: NewProjectManager,
    private val resourceProvider: ResourceProvider,
    private val timeFormat: DateTimeFormatter,
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val deepLinkData: Flow<ProjectDetailsDeepLink>,
) : ViewModel(), LifecycleObserver {

    fun bookAgainCTAClicked() {
        val project = getProject().value
        val eventParams = mutableMapOf("ProjectType" to project?.getToProjectType())
        eventLogger.event("Project Details Redesign_Book Again CTA")
        eventLogger.itemTappedEvent("CTA_Book again", "Project Details Redesign", eventParams)

        // Book-now projects either repeat the booking or open the book-again flow. All other
        // projects start a new project for the same task and zip.
        if (getProject().value?.isBookNow == true) {
            val enabledTaskOids =
                listOf(40092L, 60471L, 12014L, 40006L, 61240L)

            val isBookAgainEnabled =
                enabledTaskOids.contains(getProject().value?.taskOid) and
                        isRepeatBookingEnabled()

            if (isBookAgainEnabled) {
                val repeatBookingEventParams = mapOf(
                    "projectDetailsBookingID" to getProject().value?.booking?.bookingId,
                    "bookingcategorypresented" to BookingCategory.getCategoryName(getProject().value?.taskDescription.orEmpty()),
                    "hasBookNow" to true
                )
                eventLogger.event("Repeat Booking", repeatBookingEventParams)
                createImminentSr()
            } else {
                // A missing taskOid is sent as 0L.
                val bookAgainTask = BookAgainTask(
                    getProject().value?.taskOid ?: 0L,
                    getProject().value?.taskDescription.orEmpty(),
                    get_handyBookingDetails().value!!
                )
                sendEvent(ProjectDetailsEvent.NavigateToBookAgain(bookAgainTask))
            }
        } else {
            newProjectManager.initializeNewProject()
            newProjectManager.project.postalCode = getProject().value?.zip
            newProjectManager.project.taskName = getProject().value?.taskDescription
            newProjectManager.project.taskID = getProject().value?.taskOid!!
            sendEvent(ProjectDetailsEvent.NavigateToNewProject)
        }
    }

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

    fun getAppointmentTime(appointment: AppointmentDTO?, isFlexSchedule: Boolean?): String {
        val appointmentTime: String

        if (isFlexSchedule == true) {
            // Only the first time window of a flex schedule is shown.
            val timeWindow = appointment?.timeWindows?.get(0)
            val startTime = timeWindow?.timeWindowStartTime ?: ""
            val endTime = timeWindow?.timeWindowEndTime?.run {
                // Drops one leading zero from the end time only, so "09:00" shows as "9:00". The
                // start time is left as it is.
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

    fun getAppointmentTime(appointmentStartTime: String, duration: Int): String {
        val startTime = appointmentStartTime.toDateTimeFormatLong()?.format("h:mm aa").toString()
        // The end time is the start time plus duration minutes. For example, a 9:00 AM start with
        // 90 minutes ends at 10:30 AM.
        val endTime = appointmentStartTime.toDateTimeFormatLong()?.addMinutes(duration)?.format("h:mm aa")
        return resourceProvider.getString(
            R.string.appointment_start_end_time_range,
            startTime,
            endTime.toString()
        )
    }

    private fun getSelectedTime(booking: HandyBookingDetailsDTO): String {
        // A first time window takes priority over the appointment's own start and end times. With
        // neither present, the result is an empty string.
        return if (!booking.appointments?.first()?.timeWindows.isNullOrEmpty()) {
            val startTimeStr = booking.appointments?.first()?.timeWindows!![0]?.timeWindowStartTime
            // Parsing and re-formatting with the same timeFormat gives both ends of the range one
            // layout.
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

    private fun String.toLocalTimeOrNull(
        formatter: DateTimeFormatter? = null
    ): LocalTime? {
        // Any parse failure becomes null instead of throwing.
        return runCatching {
            LocalTime.parse(this, formatter)
        }.getOrNull()
    }

    private fun String.toLocalDateOrNull(
        formatter: DateTimeFormatter? = null
    ): LocalDate? {
        return runCatching {
            LocalDate.parse(this, formatter)
        }.getOrNull()
    }

    fun getBookNowProPhoneNumber(): String {
        var number = get_handyBookingDetails().value?.serviceProvider?.phoneNumber
        // A "+1" prefix is removed, so "+15551234567" becomes "5551234567". Other prefixes are
        // kept, and a missing number gives "".
        if (number?.startsWith("+1") == true) {
            number = number.drop(2)
        }
        return number ?: ""
    }

    fun getDurationHours(): Any {
        val duration =
            get_handyBookingDetails().value?.appointments?.first()?.duration?.toDouble()?.div(60.0)
                ?: 0.0
        return if (duration.isInfinite() || duration.isNaN()) {
            0
        } else {
            if (duration == duration.toInt()
                    .toDouble()
            ) duration.toInt() else String.format(Locale.US, "%.1f", duration).toDouble()
        }
    }

    fun flexSchedulingOccurrence(): String {
        val duration = getDurationHours()
        val isRepeating = get_handyBookingDetails().value?.isRepeating == true
        // A recurring booking uses its own string, which includes the first appointment's
        // occurrence text (empty when absent). The singular and plural split applies only to
        // one-off bookings.
        return if (isRepeating) {
            resourceProvider.getString(
                R.string.payment_details_flex_scheduling_duration_recurring,
                get_handyBookingDetails().value?.firstAppointment?.getToOccurrenceText() ?: "",
                duration,
            )
        } else {
            // Matches only the Int 1, which exactly 60 minutes produces. Whole durations are never
            // returned as a Double, so 1.0 does not occur here.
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

    fun getPaymentRecurringString(): String {
        val duration = getDurationHours()
        val isRecurring = get_handyBookingDetails().value?.isRepeating == true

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

    private fun initializeCombineResultsProject() {
        // take(1) lets only the first deep link start the combine-results navigation, and later
        // emissions are ignored. Collection runs in viewModelScope, so it stops when the ViewModel
        // is cleared.
        deepLinkData.take(1).onEach {
            newProjectManager.initializeNewProject()
            newProjectManager.project.updateFromConsumer(
                authenticationRepository.cachedAuthEntity?.entityId ?: 0L,
                consumerManager.cachedConsumer
            )

            // Marks the new project as fixed-price booking before the combine-results flow opens.
            newProjectManager.project.projectMatchingExperienceType =
                MatchingExperienceType.FIXED_PRICE_BOOKING
            newProjectManager.project.taskName = getProject().value?.taskDescription
            // A missing taskOid falls back to 0L here.
            newProjectManager.project.taskID = getProject().value?.taskOid ?: 0L
            newProjectManager.project.serviceID = it.srOid

            sendEvent(
                ProjectDetailsEvent.NavigateToCombineResultsFlow(
                    requireServiceRequest(getProject().value, consumerManager)
                )
            )
        }.launchIn(viewModelScope)
    }

    private fun getAppointmentRecurrenceText(): String {
        return get_handyBookingDetails().value?.firstAppointment?.getRecurringStringInLowercase()
            ?: ""
    }

    private fun Date.toBookingAppointment(project: MyProjectsProject): String {
        // A blank booking time zone is passed to DateUtility as null, the same as an absent one.
        val tzString = project.booking?.bookingTimeZone?.takeIf { str -> str.isNotEmpty() }
        return DateUtility.getDateAsString(this, "EEEE, MMMM d @ h:mma", tzString)
    }

}
