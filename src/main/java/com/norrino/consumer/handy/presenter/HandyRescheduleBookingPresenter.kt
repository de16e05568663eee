/*
 * Drives a screen that reschedules a booking or, in cancel mode, offers rescheduling as an
 * alternative to cancelling. onViewCreated stores the view, mode, booking and coroutine scope,
 * copies the booking's time zone onto the service request and then fetches pre-reschedule info. A
 * non-error answer triggers the invoice request, whose result becomes the availability calendar.
 * The view reports date, time and reschedule-all choices back, and the presenter keeps them until
 * the confirm button submits them through a flow. Rx requests are held as managed disposables of
 * the base presenter, while the confirm flow runs in the scope passed in.
 */
package com.norrino.consumer.handy.presenter

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * Every view-facing method reads the lateinit fields, so onViewCreated must run before any other
 * callback or those reads throw.
 */
class HandyRescheduleBookingPresenter @Inject constructor(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val loadTimeLogger: LoadTimeLogger
) :
    RxLifecycleAwarePresenter(), HandyRescheduleBookingContract.Presenter {

    /**
     * Booking being rescheduled; checkForTimeZoneMismatch changes its service request in place.
     */
    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    private lateinit var view: HandyRescheduleBookingContract.View
    /**
     * Chooses page names, event names, error strings, header text and cancel-button visibility.
     */
    private var cancelMode: Boolean = false
    /**
     * Null until the user picks a time, and reset whenever the date or its arrows change; confirm
     * does nothing beyond logging while it is null.
     */
    private var selectedRescheduleStartTime: Date? = null
    /**
     * Read only when confirm is pressed, so the last value reported by the view wins.
     */
    private var rescheduleAll: Boolean = false
    /**
     * Owner of the confirm flow's coroutine; cancelling it stops an in-flight reschedule.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Epoch millis at which load timing starts, reset after each reported load failure.
     */
    private var startTime: Long = 0

    override fun onViewCreated(
        view: HandyRescheduleBookingContract.View,
        cancelMode: Boolean,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        scope: CoroutineScope
    ) {
        super.onViewCreated()
        startTime = Date().time
        this.view = view
        this.cancelMode = cancelMode
        this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
        this.scope = scope
        // Runs before any request so the service request already carries the booking time zone
        // when submitInvoiceRequest receives it.
        checkForTimeZoneMismatch()
        loadPreRescheduleInfo()
    }

    private fun loadPreRescheduleInfo() {
        // Without an external id, nothing is requested and the invalid-booking error is shown
        // without the extra flag the other calls pass.
        handyBookingDetailsViewObject.appointmentExternalId?.let { appointmentExternalId ->
            val disposable = handyBookingsRepository.getPreRescheduleInfo(
                srOid = handyBookingDetailsViewObject.srOid,
                externalId = appointmentExternalId
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // Loading stays visible through success, until updateViewForBookingInfo hides
                    // it on an error or getRescheduleAvailability's doFinally hides it.
                    view.showLoading(true)
                }
                .subscribe({ bookingInfoDTO ->
                    updateViewForBookingInfo(bookingInfoDTO)
                }, {
                    view.showLoading(false)
                    // Try again re-runs this same load, and dismiss closes the screen the way a
                    // back press does.
                    val errorHandled = view.showNetworkError( it, this::loadPreRescheduleInfo,
                        {view.closeActivityFromBackPress()}, getNetworkErrorTextResId(), getNetworkErrorTextResId())
                    // A false result means the view did not handle the error, so the generic
                    // invalid-booking error is shown instead.
                    if (!errorHandled) {
                        view.showInvalidBookingError(getNetworkErrorTextResId(), true)
                    }
                })

            // Registered with the base presenter so the request is disposed with its lifecycle.
            addManagedDisposable(disposable)

        } ?: view.showInvalidBookingError(getNetworkErrorTextResId())
    }

    private fun updateViewForBookingInfo(handyRescheduleInfoDTO: HandyRescheduleInfoDTO) {
        // An error response that carries a message shows that message and, like the
        // invalid-booking error raised for one without a message, leaves the screen.
        if (handyRescheduleInfoDTO.error) {
            view.showLoading(false)
            handyRescheduleInfoDTO.message?.let { message ->
                view.showRescheduleFailure(message, true)
            } ?: run {
                view.showInvalidBookingError(getNetworkErrorTextResId(), true)
            }
        } else {
            // The fee banner shows whenever the response carries a notice, and is hidden
            // otherwise.
            handyRescheduleInfoDTO.notice?.let {
                view.showRescheduleFeeBanner(it)
            }?: run { view.hideRescheduleFeeBanner() }
            view.setRescheduleHeaderText(cancelMode)
            // The cancel button is visible only in cancel mode.
            if (!cancelMode) {
                view.hideCancelButton()
            } else {
                view.showCancelButton()
            }
            // Loading is not hidden here; the availability request hides it when it finishes.
            getRescheduleAvailability()
        }
    }

    override fun onStart() {
        logPageView()
    }

    internal fun getRescheduleAvailability() {
        // The interview carries only the task id and no answers, and the request passes no chosen
        // date, only the current appointment length.
        val invoice = HandyTaskInterview(
            taskOid = handyBookingDetailsViewObject.serviceRequest.taskOId,
            questionsAndAnswers = emptyList()
        )
        val disposable = handyBookingsRepository.submitInvoiceRequest(
            invoice, handyBookingDetailsViewObject.serviceRequest, userSelectedDate = null,
            totalDurationMinutes = handyBookingDetailsViewObject.appointmentDuration
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doFinally {
                // Runs on success, error and dispose, so the spinner from loadPreRescheduleInfo
                // always ends here.
                view.showLoading(false)
            }
            .subscribe({
                val time = handyBookingDetailsViewObject.appointmentStartTime.time
                val timezone = handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZoneInstance()
                // The current start instant expressed in the booking's time zone, which the view
                // receives together with the availability.
                val currentAppointmentStartTime = DateTime(time, timezone)
                val taskAvailability = ProAvailabilityBuilder().createProAvailability(
                    invoice = it,
                    serviceRequest = handyBookingDetailsViewObject.serviceRequest
                )

                // The current appointment slot cannot be picked again
                for(daySchedule in taskAvailability.daySchedules) {
                    for (block in daySchedule.availableBlocks) {
                        // Compares instants: toDate returns the same millis read from
                        // appointmentStartTime, so only a block that starts exactly at that moment
                        // is blocked. For example, with a 9:00 booking the 9:00 block turns
                        // unavailable and a 10:00 block stays open.
                        if (block.startTime == currentAppointmentStartTime.toDate()) {
                            block.blockType = "unavailable"
                        }
                    }
                }

                view.populateAvailability(
                    taskAvailability, handyBookingDetailsViewObject,
                    currentAppointmentStartTime
                )

                // Reschedule-all controls exist only for repeating bookings, so rescheduleAll
                // stays false for the others unless the view reports it.
                if (handyBookingDetailsViewObject.isRepeatingBooking) {
                    view.showRescheduleAllControls()
                }
            },{
                // Invoice failures get their own view error, with no retry path set here.
                view.showInvoiceError()
            })

        addManagedDisposable(disposable)

    }

    private fun logPageView() {
        if (cancelMode) {
            eventLogger.onPageView("FP Reschedule Instead Page")
        } else {
            eventLogger.onPageView("FP Reschedule - Date Selection")
        }
    }

    override fun backPressed() {

        // The back-arrow event name depends on the mode, and the screen closes afterwards in
        // either case.
        val event = if (cancelMode) {
            "FP Cancel Page - Back Arrow"
        } else {
            "FP Reschedule - Date Selection - Back Arrow"
        }

        eventLogger.event(event)
        view.closeActivityFromBackPress()
    }

    private fun logCalendarTap() {
        eventLogger.event("FP Reschedule Instead Page_Select Date")
    }

    override fun appointmentTimeSelected(startTime: Date, endTime: Date) {

        val eventName = if (cancelMode) {
            "FP Reschedule Instead Page_Select Time"
        } else { "FP Reschedule Page_Select Time"}

        eventLogger.event(eventName)
        // Only the start time is kept; confirm sends this start time to the repository.
        selectedRescheduleStartTime = startTime
        view.makeConfirmButtonEnabled(true)
    }

    override fun onCancelButtonPressed() {
        eventLogger.event("FP Reschedule Instead Page_Actually Cancel")
        view.launchCancelReasons(handyBookingDetailsViewObject)
    }

    override fun onConfirmButtonPressed() {
        // Logged even when no time is selected, in which case the let below skips the request.
        eventLogger.event("FP Reschedule Instead Page_Confirm Reschedule", "rescheduleAll", rescheduleAll.toString())
        selectedRescheduleStartTime?.let {
            val rescheduleFlowType = RescheduleType.reschedule

            // A cold flow: nothing is sent until launchIn collects it in the stored scope.
            handyBookingsRepository.rescheduleAppointmentWithAnyoneAsFlow(
                rescheduleFlowType,
                handyBookingDetailsViewObject,
                it,
                rescheduleAll
            )
                .onStart { view.startLoadingSpinner() }
                .onEach { bookingInfo ->
                    if (bookingInfo.success) {
                        // The success path passes false to stopLoadingSpinner, while the failure
                        // and catch paths pass true.
                        view.stopLoadingSpinner(false)
                        view.showRescheduleSuccess()
                    } else {
                        view.stopLoadingSpinner(true)
                        // A failure with a server message shows that message; one without shows
                        // the reschedule network error and keeps the screen open, the false flag.
                        bookingInfo.message?.let { message ->
                            view.showRescheduleFailure(message)
                        } ?: run {
                            view.showInvalidBookingError(R.string.handy_reschedule_booking_network_error, false)
                        }
                    }
                }
                .catch { error ->
                    view.stopLoadingSpinner(true)
                    // catch sits after onEach, so it also receives exceptions thrown while
                    // handling an emission. Try again reloads the pre-reschedule info rather than
                    // resending the reschedule, and the error text ignores cancel mode.
                    val networkErrorShownInView = view.showNetworkError(
                        throwable = error,
                        tryAgain = this@HandyRescheduleBookingPresenter::loadPreRescheduleInfo,
                        dismiss = null,
                        serverErrorTextResId = R.string.handy_reschedule_booking_network_error,
                        clientErrorTextResId = R.string.handy_reschedule_booking_network_error
                    )

                    if (!networkErrorShownInView){
                        view.showInvalidBookingError(R.string.handy_reschedule_booking_network_error, false)
                    }
                }
                .launchIn(scope = scope)
        }
    }

    override fun onDateTapped() {
        logCalendarTap()
    }

    /**
     * Paging dates invalidates the chosen time, so the confirm button stays disabled until a new
     * time is picked.
     */
    override fun onArrowTapped() {
        selectedRescheduleStartTime = null
        view.makeConfirmButtonEnabled(false)
        logCalendarTap()
    }

    /**
     * Same reset as the arrows, so a time from an earlier date can't be confirmed.
     */
    override fun onDatePickerValueChanged() {
        logCalendarTap()
        selectedRescheduleStartTime = null
        view.makeConfirmButtonEnabled(false)
    }

    private fun checkForTimeZoneMismatch() {
        val previousTimeZoneId = handyBookingDetailsViewObject.serviceRequest.conTimeZoneLong
        val newTimeZoneId = handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZone
        // A mismatch is only reported through Timber with the zip code, and the flow goes on.
        if (previousTimeZoneId != newTimeZoneId) {
            val exception = Exception("Handy Timezone Mismatch in Zipcode: ${handyBookingDetailsViewObject.serviceRequest.conZip}")
            Timber.e(exception)
        }

        // Set the booking timezone even if it did not mismatch
        handyBookingDetailsViewObject.serviceRequest.conTimeZoneLong =
            handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZone
    }

    /**
     * Measures from onViewCreated or from the last reported failure, whichever set startTime last.
     */
    override fun logLoadTimeSuccess() {
        if (cancelMode) {
            loadTimeLogger.onPageLoaded(
                startTime,
                "FP Reschedule Instead Page"
            )
        } else {
            loadTimeLogger.onPageLoaded(startTime, "FP Reschedule - Date Selection")
        }
    }

    override fun logLoadTimeFailure() {
        if (cancelMode) {
            loadTimeLogger.onPageLoadFailed("FP Reschedule Instead Page")
        } else {
            loadTimeLogger.onPageLoadFailed("FP Reschedule - Date Selection")
        }

        // Resetting and restarting the clock makes the next success measure from the retry, not
        // the first attempt.
        loadTimeLogger.resetLogger()
        startTime = Date().time
    }

    /**
     * Used for load errors; the confirm flow always uses the reschedule string.
     */
    private fun getNetworkErrorTextResId(): Int {
        return if (cancelMode) {
            R.string.handy_booking_cancellation_reasons_network_error
        } else {
            R.string.handy_reschedule_booking_network_error
        }
    }

    override fun onRescheduleAllChanged(rescheduleAll: Boolean) {
        this.rescheduleAll = rescheduleAll
    }
}
