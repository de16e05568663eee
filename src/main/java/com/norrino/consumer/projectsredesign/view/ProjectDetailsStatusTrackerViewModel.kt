/*
 * Turns the booking from the project manager's project flow into status tracker screen states and
 * publishes them as events. The init pipeline pairs each booking with its project, asks the A/B
 * test manager for a ProMatch decision, and builds one of two ProjectStatusState shapes: a green
 * ProMatch tracker with a description span, or a plain tracker with header, sub-header, caption
 * and help-center texts. The private text builders are pure lookups of string resources keyed on
 * the booking's progress state, cancellation and repeat flags. The companion object holds
 * time-range helpers that parse appointment times without using the view model's state.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.BookingIdTrackParam
import com.norrino.consumer.abtesting.BookingIdTrackValue
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.extensions.isToday
import com.norrino.consumer.extensions.toDateTimeFormat
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.model.ProgressState.BOOKED
import com.norrino.consumer.projectsredesign.model.ProgressState.CANCELLED
import com.norrino.consumer.projectsredesign.model.ProgressState.DONE
import com.norrino.consumer.projectsredesign.model.ProgressState.ON_THE_WAY
import com.norrino.consumer.projectsredesign.model.ProgressState.PRO_ASSIGNED
import com.norrino.consumer.projectsredesign.model.ProgressState.STARTED
import com.norrino.consumer.projectsredesign.model.ProgressState.STARTED_NO_PRO_CTA
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.EXPIRED
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.PENDING
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.REJECTED
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType.BOLD
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType.LINK
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType.NONE
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.model.getRecurringStringLongFormat
import com.norrino.consumer.utility.model.getRecurringStringSimplifiedFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.transformLatest
import org.joda.time.format.DateTimeFormat

/**
 * Builds every tracker state inside the init block, so states start flowing as soon as the view
 * model is created and keep flowing until viewModelScope is cleared.
 */
class ProjectDetailsStatusTrackerViewModel @Inject constructor(
    val pm: ProjectManager,
    val abTestManager: ABTestManager,
    val consumerAppPropertyManager: ConsumerAppPropertyManager,
    val resourceProvider: ResourceProvider,
) : ViewModel() {
    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends the pipeline until current collectors take it.
     */
    private val _events = MutableSharedFlow<ProjectDetailsTrackerEvent>()
    val events: SharedFlow<ProjectDetailsTrackerEvent> = _events.asSharedFlow()

    init {
        // Projects without a booking are filtered out by mapNotNull, so they produce no event and
        // leave the last emitted state in place.
        pm.project
            .mapNotNull { it.booking?.to(it) }
            .transformLatest { (booking, projectDto) ->
                val pbProMatchTest = ABTests.pbProMatchTest
                // Passes three condition lambdas (tracking state BOOKED, no provider externalId,
                // ProMatch enabled) plus the booking id as a tracking parameter, and yields a flow
                // whose emissions each trigger a recomputation below.
                val proMatchDecisionFlow = abTestManager.abTestDecision(
                    arrayOf(
                        { booking.projectTracking?.state == BOOKED },
                        { booking.serviceProvider?.externalId == null },
                        { consumerAppPropertyManager.isProMatchEnabled }
                    ),
                    pbProMatchTest,
                    mapOf(
                        BookingIdTrackParam to BookingIdTrackValue(
                            booking.bookingId
                        )
                    )
                )

                // The emitted decision value itself is ignored; visibility is recomputed from the
                // stored test, the cancellation flag and the property flag on every emission.
                emitAll(proMatchDecisionFlow.map {
                    // ProMatch AB test can only be active if it was decided (proMatchDecisionFlow)
                    // and initialized in abTestManager
                    val isProMatchVisible = abTestManager.getExistingDecidedABTest(
                        pbProMatchTest
                    )?.let { abTest ->
                        !booking.isCancelled
                                && consumerAppPropertyManager.isProMatchEnabled
                                && abTest.chosenCondition == 1

                    } ?: false
                    // Carries the project DTO forward because the non-ProMatch branch needs its
                    // createdDateTime for the caption.
                    Triple(booking, projectDto, isProMatchVisible)
                })
            }
            .onEach { (booking, projectTracker, isProMatchVisible) ->
                val rescheduleMessageSpan = getRescheduleStatus(booking)
                // Computed before the branch although only the non-ProMatch state uses it.
                val statusTrackerSubHeaderText = getStatusTrackerSubHeaderText(booking)
                val projectStatus = booking.projectTracking?.state
                // A single emit per booking/decision pair, chosen by isProMatchVisible; each
                // branch returns a complete ProjectStatusState.
                _events.emit(if (isProMatchVisible) {
                    // A copy is made so the tracking object's own list is not modified. A null
                    // tracking or progress list yields an empty step list, and activeState then
                    // falls back to 0.
                    val progressSteps = booking.projectTracking?.progressState
                        ?.toMutableList()
                        ?.apply {
                            // ProMatch flow shows either ON_THE_WAY or STARTED, remove the other one
                            if (projectStatus == ON_THE_WAY) {
                                // For a list such as [BOOKED, ON_THE_WAY, STARTED, DONE] with
                                // state ON_THE_WAY this leaves [BOOKED, ON_THE_WAY, DONE] before
                                // PRO_ASSIGNED is inserted.
                                removeIf { progressState -> progressState == STARTED }
                            } else {
                                // With state DONE the same list becomes [BOOKED, STARTED, DONE];
                                // the removed ON_THE_WAY sits before STARTED and DONE, which
                                // shifts them left by one.
                                removeIf { progressState -> progressState == ON_THE_WAY }
                            }

                            // Add Pro Assigned progress state
                            val indexOfBooked = indexOf(BOOKED)
                            // Without BOOKED in the list no PRO_ASSIGNED step is inserted, yet
                            // activeState may still be incremented below.
                            if (indexOfBooked != -1) {
                                add(indexOfBooked + 1, PRO_ASSIGNED)
                            }
                        } ?: mutableListOf()

                    // Continuing the example list with PRO_ASSIGNED inserted after index 0, a
                    // booked job with a pro at index 0 becomes 1 (PRO_ASSIGNED), and ON_THE_WAY at
                    // 1 becomes 2.
                    val activeState = booking.projectTracking?.activeState.let { activeState ->
                        // Add 1 to activeState for Pro Assigned, except when BOOKED without a pro, DONE or STARTED
                        if (projectStatus == BOOKED && booking.serviceProvider?.externalId == null) {
                            activeState
                        } else if (projectStatus != DONE && projectStatus != STARTED && projectStatus != STARTED_NO_PRO_CTA) {
                            activeState?.plus(1)
                        } else {
                            activeState
                        }
                    } ?: 0

                    // The description span is looked up by the adjusted index; an index outside
                    // the step list gives an empty header and body instead of failing.
                    ProjectStatusState(
                        resourceProvider.getColor(R.color.green_500),
                        progressSteps.map { progressState -> resourceProvider.getString(progressState.resourceId) },
                        activeState,
                        true,
                        progressSteps.getOrNull(activeState)?.let { getDescriptionSpan(booking, it) }
                            ?: DescriptionSpan(header = emptyList(), body = emptyList()),
                        rescheduleMessageSpan,
                        showCancelled = booking.isCancelled
                    )
                } else {
                    // This branch needs a tracking state; without one nothing is emitted for this
                    // booking. It shadows the nullable projectStatus above with a non-null
                    // state.
                    val projectStatus = booking.projectTracking?.state ?: return@onEach
                    // Step labels are the raw tracking progress states with no removal or
                    // insertion, and the active index is used as given.
                    ProjectStatusState(
                        resourceProvider.getColor(R.color.step_view_selected_color),
                        states = booking.projectTracking?.progressState?.map { progressState ->
                            resourceProvider.getString(progressState.resourceId)
                        }?.toMutableList().apply {
                            // For a cancelled booking the label at the active index is replaced by
                            // the CANCELLED label, so the current step reads as cancelled while
                            // the earlier steps keep their names.
                            if (booking.cancelled == true) {
                                // The label is only replaced when a step list exists (this?.set);
                                // with no list the state falls back to an empty mutable list.
                                booking.projectTracking?.let { projectTracking ->
                                    this?.set(
                                        projectTracking.activeState,
                                        resourceProvider.getString(CANCELLED.resourceId)
                                    )
                                }
                            }
                        } ?: mutableListOf(),
                        booking.projectTracking?.activeState ?: 0,
                        descriptionSpanVisibile = false,
                        rescheduleStatus = rescheduleMessageSpan,
                        statusTrackerSubHeader = statusTrackerSubHeaderText,
                        statusTrackerHeader = getStatusTrackerHeaderText(booking, projectStatus),
                        captionText = getStatusTrackerCaptionText(
                            booking,
                            projectStatus = projectStatus,
                            createdDateTime = projectTracker.createdDateTime.toString()
                        ),
                        helpCenterText = getHelpCenterHeaderText(booking, projectStatus),
                        showCancelled = booking.isCancelled
                    )
                })
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the span pieces for the reschedule line, wrapped in newlines so it sits on its own
     * line. Every status other than those listed gives an empty list.
     */
    private fun getRescheduleStatus(booking: HandyBookingDetailsDTO): List<SubSpan> =
        booking.run {
            // Keyed on whether the first appointment has an external id; the declined message is
            // only built when it does.
            val isAngi = firstAppointment?.externalId != null
            // A missing reschedule request gives a null status and takes the else branch.
            when (rescheduleRequest?.status) {
                PENDING -> {
                    listOf(
                        SubSpan("\n", NONE),
                        SubSpan(resourceProvider.getString(R.string.reschedule_request_is), NONE),
                        SubSpan(resourceProvider.getString(R.string.reschedule_request_pending), BOLD),
                        SubSpan("\n", NONE)
                    )
                }
                // REJECTED and EXPIRED share one message whose second piece is a LINK span;
                // bookings without a first-appointment externalId show nothing.
                REJECTED, EXPIRED -> {
                    if (isAngi) {
                        listOf(
                            SubSpan("\n", NONE),
                            SubSpan(resourceProvider.getString(R.string.reschedule_declined_state), NONE),
                            SubSpan(resourceProvider.getString(R.string.reschedule_declined_see_your_options), LINK),
                            SubSpan("\n", NONE)
                        )
                    } else emptyList()
                }
                else -> emptyList()
            }
        }

    /**
     * Cancellation wins over the progress state. Any state not listed, including DONE,
     * PRO_ASSIGNED and CANCELLED, gets the done header.
     */
    private fun getStatusTrackerHeaderText(
        booking: HandyBookingDetailsDTO,
        projectStatus: ProgressState
    ) = if (booking.isCancelled) {
        resourceProvider.getString(R.string.status_tracker_canceled_header)
    } else when (projectStatus) {
        BOOKED -> getBookedHeaderText(booking)
        ON_THE_WAY -> resourceProvider.getString(
            R.string.status_tracker_on_the_way_status_header
        )
        STARTED -> resourceProvider.getString(
            R.string.status_tracker_started_status_header
        )
        // Shares its header with STARTED; the two states differ only in the help-center text
        // below.
        STARTED_NO_PRO_CTA -> resourceProvider.getString(R.string.status_tracker_started_status_header)
        else -> resourceProvider.getString(
            R.string.status_tracker_done_status_header
        )
    }

    /**
     * The isRepeating default lets callers pass only the booking. A repeating booking whose
     * recurring string is null still uses the recurring header, filled with an empty string.
     */
    private fun getBookedHeaderText(
        booking: HandyBookingDetailsDTO,
        isRepeating: Boolean = booking.isRepeating
    ): String {
        return if (isRepeating) {
            val recurringStringLongFormat = booking.firstAppointment?.getRecurringStringLongFormat() ?: ""
            resourceProvider.getString(
                R.string.status_tracker_booked_status_recurring_header,
                recurringStringLongFormat
            )
        } else {
            resourceProvider.getString(R.string.status_tracker_booked_status_header)
        }
    }

    /**
     * When the first appointment is today the sub-header shows only the time ("h:mm aaa").
     * Otherwise it shows the weekday and date plus a day-of-month suffix, wrapped in the
     * next-booking text for repeating bookings.
     */
    fun getStatusTrackerSubHeaderText(
        booking: HandyBookingDetailsDTO
    ): String {
        val firstAppointmentStartTime = booking.firstAppointmentStartTime
        // A null start time is never treated as today and goes to the date branch.
        val subHeader = if (firstAppointmentStartTime != null && firstAppointmentStartTime.isToday()) {
            resourceProvider.getString(R.string.status_tracker_today_at, DateUtility.getDateAsString(firstAppointmentStartTime, "h:mm aaa"))
        } else {
            // With a null start time the date part is empty and only the suffix helper's result
            // for null remains.
            val dateString = getFormattedAppointmentDateString(firstAppointmentStartTime) + DateUtility.getDayOfMonthSuffix(firstAppointmentStartTime)
            if (booking.isRepeating) {
                resourceProvider.getString(R.string.status_tracker_next_booking, dateString)
            } else {
                dateString
            }
        }

        return subHeader
    }

    /**
     * Returns an empty string for a null date, so callers can always concatenate the result.
     */
    private fun getFormattedAppointmentDateString(bookingDate: Date?): String {
        var bookingDateString = ""
        if (bookingDate != null) {
            bookingDateString =
                when (DateUtility.getDateAsString(bookingDate, "M").toInt()) {
                    6, 7 -> DateUtility.getDateAsString(bookingDate, "EEEE, MMMM d")
                    else -> {
                        DateUtility.getDateAsString(bookingDate, "EEEE, MMM d")
                    }
                }
        }
        return bookingDateString
    }

    /**
     * Repeating bookings get no booked caption. Otherwise the caption names either the creation
     * date and the booking date, or only the booking date when no creation time string is given.
     */
    private fun getBookedCaptionText(
        isRepeating: Boolean,
        formattedBookingDate: String,
        createdDateTime: String
    ): String {
        return when {
            isRepeating -> ""
            // The creation string is parsed back into a date by toDateTimeFormat and formatted
            // like the appointment date, so both dates in the caption read alike.
            createdDateTime.isNotEmpty() -> resourceProvider.getString(
                R.string.status_tracker_booked_status_caption,
                getFormattedAppointmentDateString(createdDateTime.toDateTimeFormat()),
                formattedBookingDate
            )
            else -> resourceProvider.getString(
                R.string.status_tracker_booked_status_caption_booking_time,
                formattedBookingDate
            )
        }
    }

    /**
     * The createdDateTime default of "" makes BOOKED captions fall back to the booking-time-only
     * resource.
     */
    fun getStatusTrackerCaptionText(
        booking: HandyBookingDetailsDTO,
        projectStatus: ProgressState,
        createdDateTime: String = ""
    ): String {
        val isRepeat = booking.isRepeating
        val formattedBookingDate = getFormattedAppointmentDateString(booking.firstAppointmentStartTime)

        return when (projectStatus) {
            BOOKED -> getBookedCaptionText(isRepeat, formattedBookingDate, createdDateTime)
            ON_THE_WAY -> resourceProvider.getString(
                R.string.status_tracker_on_the_way_status_caption
            )
            // Duration in hours is both the plural quantity and the format argument; a missing
            // appointment or duration gives 0, which selects the plural form for 0.
            STARTED, STARTED_NO_PRO_CTA -> resourceProvider.getQuantityString(
                R.plurals.status_tracker_started_status_caption,
                booking.firstAppointment?.durationInHours ?: 0,
                booking.firstAppointment?.durationInHours ?: 0
            )
            // States without their own caption (PRO_ASSIGNED, CANCELLED) fall through to the
            // booked caption below.
            DONE -> getDoneCaptionText(booking, isRepeat, formattedBookingDate)
            else -> getBookedCaptionText(isRepeat, formattedBookingDate, createdDateTime)
        }
    }

    /**
     * Non-repeating bookings name the service provider, or use an empty string when there is none.
     * Repeating bookings use one of two recurring captions.
     */
    private fun getDoneCaptionText(
        booking: HandyBookingDetailsDTO,
        isRepeating: Boolean = booking.isRepeating,
        formattedBookingDate: String,
    ): String {
        return if (isRepeating) {
            val recurringStringSimplifiedFormat =
                booking.firstAppointment?.getRecurringStringSimplifiedFormat()
                    ?: ""
            // An empty recurring string selects the caption that carries the formatted date. A
            // non-empty string only selects the other resource and is not passed into it.
            if (recurringStringSimplifiedFormat.isEmpty()) {
                resourceProvider.getString(
                    R.string.status_tracker_done_status_recurring_empty_format_caption,
                    formattedBookingDate
                )
            } else {
                (
                        resourceProvider.getString(
                            R.string.status_tracker_done_status_recurring_caption
                        )
                        )
            }
        } else {
            // The provider name may be empty, in which case the resource is formatted with "".
            resourceProvider.getString(
                R.string.status_tracker_done_status_caption,
                booking.serviceProvider?.name ?: ""
            )
        }
    }

    /**
     * Builds the ProMatch header/body spans. The booking's live tracking state ON_THE_WAY takes
     * precedence over the active step passed in; otherwise the step decides.
     */
    private fun getDescriptionSpan(
        booking: HandyBookingDetailsDTO,
        activeProgressState: ProgressState,
    ): DescriptionSpan {
        val provider = booking.serviceProvider
        // ON_THE_WAY is checked on the tracking state rather than on activeProgressState, so any
        // active step yields the on-the-way text while the pro is en route.
        when (booking.projectTracking?.state) {
            ON_THE_WAY -> {
                return DescriptionSpan(
                    header = listOf(
                        SubSpan(
                            resourceProvider.getString(
                                R.string.pro_match_header_on_the_way,
                                provider?.name ?: ""
                            ),
                            SubSpanType.BOLD
                        )
                    ),
                    body = listOf(
                        SubSpan(
                            resourceProvider.getString(
                                R.string.pro_match_body_on_the_way,
                                provider?.name ?: ""
                            ),
                            SubSpanType.NONE
                        ),
                    ),
                )
            }
            else -> {
                // The BOOKED body is three pieces with the middle one LINK_UNDERLINED, so the view
                // can make only that part tappable.
                when (activeProgressState) {
                    BOOKED -> {
                        return DescriptionSpan(
                            header = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_header_booked
                                    ),
                                    SubSpanType.BOLD
                                )
                            ),
                            body = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_booked_1
                                    ),
                                    SubSpanType.NONE
                                ),
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_booked_2
                                    ),
                                    SubSpanType.LINK_UNDERLINED
                                ),
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_booked_3
                                    ),
                                    SubSpanType.NONE
                                )
                            ),
                        )
                    }
                    STARTED, STARTED_NO_PRO_CTA -> {
                        // The hour count appears both as the number in the text and as the
                        // quantity choosing the plural "hours" word; a missing duration gives 0.
                        val hours = booking.firstAppointment?.durationInHours ?: 0
                        return DescriptionSpan(
                            header = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_header_started,
                                        provider?.name ?: ""
                                    ),
                                    SubSpanType.BOLD
                                )
                            ),
                            body = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_started,
                                        hours,
                                        resourceProvider.getQuantityString(
                                            R.plurals.hours,
                                            hours
                                        )
                                    ),
                                    SubSpanType.NONE
                                )
                            ),
                        )
                    }
                    DONE -> {
                        return DescriptionSpan(
                            header = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_header_done
                                    ),
                                    SubSpanType.BOLD
                                )
                            ),
                            body = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_done,
                                        provider?.name ?: ""
                                    ),
                                    SubSpanType.NONE
                                )
                            ),
                        )
                    }
                    PRO_ASSIGNED -> {
                        return DescriptionSpan(
                            header = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_header_pro_assigned,
                                        provider?.name ?: ""
                                    ),
                                    SubSpanType.BOLD
                                )
                            ),
                            body = listOf(
                                SubSpan(
                                    resourceProvider.getString(
                                        R.string.pro_match_body_pro_assigned
                                    ),
                                    SubSpanType.NONE
                                )
                            ),
                        )
                    }
                    else -> {
                        // Steps without their own text, such as CANCELLED or ON_THE_WAY reached
                        // through the active step, give empty lists, which the view receives like
                        // the out-of-range fallback.
                        return DescriptionSpan(
                            header = emptyList(),
                            body = emptyList(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancelled bookings and STARTED_NO_PRO_CTA ask whether support is needed, and DONE asks about
     * questions with wording chosen by the repeat flag. Every other state returns "", leaving no
     * help-center header text.
     */
    private fun getHelpCenterHeaderText(
        booking: HandyBookingDetailsDTO,
        projectStatus: ProgressState,
    ) = if (booking.isCancelled) {
        resourceProvider.getString(R.string.status_tracker_need_support)
    } else when (projectStatus) {
        ProgressState.STARTED_NO_PRO_CTA -> {
            resourceProvider.getString(R.string.status_tracker_need_support)
        }
        ProgressState.DONE -> {
            if (booking.isRepeating) resourceProvider.getString(
                R.string.status_tracker_have_questions
            ) else resourceProvider.getString(R.string.status_tracker_any_questions)
        }
        else -> ""
    }

    /**
     * The span argument is not read; the click only launches a one-off emission of an OpenLink
     * event with a fixed address on viewModelScope.
     */
    fun onAngiApprovedClicked(subSpan: SubSpan) {
        flowOf(subSpan)
            .onEach { _events.emit(OpenLink("https://www.homeservices.example/faq")) }
            .launchIn(viewModelScope)
    }

    /**
     * Only timeFormat is used by the shown helpers, and it parses 12-hour times with an AM/PM
     * marker.
     */
    companion object {
        private val proIbAppointmentStartTimeDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        private val customDateFormat = DateTimeFormat.forPattern("EEE, MMM d")
        private val timeFormat = DateTimeFormat.forPattern("h:mm a")

        // Uses the first time window of the first appointment, falling back to its start and end time
        fun getStartRange(booking: HandyBookingDetailsDTO): TimeRange? {
            // Only the first appointment is considered; a null or empty appointment list yields
            // null.
            val appointment = booking.appointments?.firstOrNull()
            if (appointment != null) {
                val timeWindows = appointment.timeWindows
                // Joda's parseLocalTime throws IllegalArgumentException for text that does not
                // match "h:mm a", and that exception reaches the caller.
                if (!timeWindows.isNullOrEmpty()) {
                    return TimeRange(
                        timeFormat.parseLocalTime(timeWindows[0].timeWindowStartTime),
                        timeFormat.parseLocalTime(timeWindows[0].timeWindowEndTime)
                    )
                }
            }
            // The fallback requires only startTime to be non-null; endTime is parsed as given.
            return if (appointment?.startTime != null) {
                TimeRange(
                    timeFormat.parseLocalTime(appointment.startTime),
                    timeFormat.parseLocalTime(appointment.endTime)
                )
            } else {
                null
            }
        }

        /**
         * Joins the range ends with the separator surrounded by spaces, for example "start - end"
         * by default, and returns "" when no range can be built.
         */
        fun getStartTime(booking: HandyBookingDetailsDTO, separator: String = "-"): String =
            getStartRange(booking)?.let { range ->
                "${range.start} $separator ${range.endInclusive}"
            } ?: ""
    }
}
