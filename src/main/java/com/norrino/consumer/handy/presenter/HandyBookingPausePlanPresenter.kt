/*
 * Drives the screen for pausing a recurring booking. onViewCreated must run first because it fills
 * the lateinit fields. It then loads pre-reschedule info over Rx and, if that succeeds, submits an
 * invoice request whose response becomes pro availability for the view. User picks update
 * selectedRescheduleStartTime, and the confirm button is enabled only when the picked date differs
 * from the original one. Saving starts a Flow on the lifecycle scope that reschedules with
 * RescheduleType.pause. When cancelCtaClicked is set, the start time shown to the user is pushed
 * forward before availability is displayed.
 */
package com.norrino.consumer.handy.presenter

import androidx.lifecycle.LifecycleCoroutineScope

import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.handy.HandyBookingPausePlanContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.model.RecurringFrequency
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

import timber.log.Timber

class HandyBookingPausePlanPresenter @Inject constructor(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val loadTimeLogger: LoadTimeLogger
) : RxLifecycleAwarePresenter(), HandyBookingPausePlanContract.Presenter {

    /**
     * Set in onViewCreated, and its serviceRequest time zone is overwritten there, so every later
     * request sees the booking's zone.
     */
    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    private lateinit var view: HandyBookingPausePlanContract.View
    private lateinit var scope: LifecycleCoroutineScope

    /**
     * When true, getAppointmentStartTime shifts the start time it returns instead of using the
     * booked time.
     */
    private var cancelCtaClicked: Boolean = false
    /**
     * Compared with the selected date formatted as "EEEE, MMMM d, yyyy", so the two only match
     * when appointmentDate uses that same pattern.
     */
    private var originalDate: String = ""
    /**
     * Null means no time is chosen; onPausePlanSavePressed does nothing while it is null.
     */
    private var selectedRescheduleStartTime: Date? = null

    /**
     * Epoch millis at which load timing started; logLoadTimeFailure resets it.
     */
    private var startTime: Long = 0

    override fun onViewCreated(
        view: HandyBookingPausePlanContract.View,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        cancelCtaClicked: Boolean,
        scope: LifecycleCoroutineScope
    ) {
        // The fields are assigned before loadPrePauseInfo because that method reads view and
        // handyBookingDetailsViewObject.
        super.onViewCreated()
        this.scope = scope
        startTime = Date().time
        this.view = view
        this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
        this.cancelCtaClicked = cancelCtaClicked
        // A mismatch is only logged; the value is then replaced either way.
        if (handyBookingDetailsViewObject.serviceRequest.conTimeZoneLong != handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZone) {
            Timber.e(Exception("Handy timezone mismatch in zip code: ${handyBookingDetailsViewObject.serviceRequest.conZip}"))
        }
        // The booking's time zone takes precedence over the service request's
        handyBookingDetailsViewObject.serviceRequest.conTimeZoneLong =
            handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZone
        originalDate = handyBookingDetailsViewObject.appointmentDate
        loadPrePauseInfo()
        view.setupView(cancelCtaClicked)
    }

    override fun onStart() {
        eventLogger.onPageView("FP Pause Plan Page")
    }

    /**
     * Only the date is compared, so picking another time on the original day leaves the button
     * disabled.
     */
    override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
        eventLogger.event("FP Pause Plan Page_Select Time")
        selectedRescheduleStartTime = startTime
        toggleConfirmationButton(isNewDateSelected())
    }

    override fun onDateTapped() {
        eventLogger.event("FP Pause Plan Page_Select Date")
    }

    override fun onArrowTapped() {
        eventLogger.event("FP Pause Plan Page_Select Date")
        // The stale time is cleared so that leaving the day cannot save a time from the previous
        // day.
        selectedRescheduleStartTime = null
        toggleConfirmationButton(false)
    }

    override fun onDatePickerValueChanged() {
        eventLogger.event("FP Pause Plan Page_Select Date")
        // Same reset as onArrowTapped: any date change drops the chosen time and disables confirm.
        selectedRescheduleStartTime = null
        toggleConfirmationButton(false)
    }

    override fun onBackArrowClicked() {
        eventLogger.event("FP Pause Plan Page_Back Arrow")
        view.closeActivityWithSlideOut()
    }

    override fun onPausePlanSavePressed() {
        eventLogger.event("FP Pause Plan Page_Pause Plan")
        // The selected start time is passed to the repository, with RescheduleType.pause and true
        // as the last argument.
        selectedRescheduleStartTime?.let {
            handyBookingsRepository.rescheduleAppointmentWithAnyoneAsFlow(
                RescheduleType.pause,
                handyBookingDetailsViewObject,
                it,
                true
            ).onStart {
                view.startLoadingSpinner()
            }.onEach { response ->
                if (response.success) {
                    view.stopLoadingSpinner(false)
                    view.showPausePlanSuccess()
                } else {
                    view.stopLoadingSpinner(true)
                    // A failed response with a message shows that message; without one it shows
                    // the generic invalid-booking error, keeping the user on the pause screen.
                    response.message?.let { message ->
                        view.showPausePlanFailure(message)
                    } ?: view.showInvalidBookingError(exitPause = false)
                }
            }.catch { ex ->
                view.stopLoadingSpinner(true)
                // showNetworkError returns false when it did not handle the throwable; the generic
                // error is then shown instead. Its retry callback is loadPrePauseInfo.
                if (!view.showNetworkError(ex, { loadPrePauseInfo() }, null)) {
                    view.showInvalidBookingError(exitPause = false)
                }
            }.launchIn(scope)
        }
    }

    override fun onCancelPlanPressed() {
        view.cancelPlanClicked()
    }

    internal fun loadPrePauseInfo() {
        val appointmentExternalId = handyBookingDetailsViewObject.appointmentExternalId
        // Without an external id, no request is made and only the error is shown.
        if (appointmentExternalId == null) {
            view.showInvalidBookingError()
            return
        }
        // The Rx subscription is registered through addManagedDisposable. Loading is shown when it
        // subscribes, and results arrive on the UI scheduler.
        addManagedDisposable(
            handyBookingsRepository.getPreRescheduleInfo(
                handyBookingDetailsViewObject.srOid,
                appointmentExternalId
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { view.showLoading(true) }
                .subscribe(
                    { response: HandyRescheduleInfoDTO -> updateViewForBookingInfo(response) },
                    { throwable ->
                        view.showLoading(false)
                        // The trailing lambda closes the screen; if showNetworkError returns
                        // false, the invalid-booking error appears instead.
                        if (!view.showNetworkError(throwable, { loadPrePauseInfo() }) {
                                view.closeActivityWithSlideOut()
                            })
                            view.showInvalidBookingError()
                    })
        )
    }

    private fun updateViewForBookingInfo(pausePlanInfo: HandyRescheduleInfoDTO) {
        // An error response with a message only hides loading here; the generic error is shown
        // just when message is null.
        if (pausePlanInfo.error) {
            view.showLoading(false)
            if (pausePlanInfo.message == null) view.showInvalidBookingError()
        } else {
            // Second request, made only after pre-reschedule info succeeds. The interview has an
            // empty answer list, and doFinally hides loading on both success and error.
            addManagedDisposable(
                handyBookingsRepository.submitInvoiceRequest(
                    HandyTaskInterview(
                        handyBookingDetailsViewObject.serviceRequest.taskOId,
                        emptyList(),
                        false,
                        null
                    ),
                    handyBookingDetailsViewObject.serviceRequest,
                    null,
                    null,
                    handyBookingDetailsViewObject.appointmentDuration
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doFinally { view.showLoading(false) }
                    .subscribe({ invoiceResponse ->
                        val bookingStartTime = getAppointmentStartTime()
                        // The availability is built from the invoice response and the service
                        // request, with 280 passed as the third argument.
                        val proAvailability = ProAvailabilityBuilder().createProAvailability(
                            invoiceResponse, handyBookingDetailsViewObject.serviceRequest,
                            280
                        )
                        // Any block starting exactly at the booking's start time, shifted or not,
                        // is marked "unavailable", so that slot can't be picked.
                        proAvailability.daySchedules.forEach { daySchedule ->
                            daySchedule.availableBlocks.forEach { availability ->
                                if (availability.startTime == bookingStartTime.toDate()) {
                                    availability.blockType = "unavailable"
                                }
                            }
                        }
                        view.populateAvailability(
                            proAvailability,
                            handyBookingDetailsViewObject,
                            bookingStartTime
                        )
                    }) {
                        // An invoice failure shows its own error, separate from the network-error
                        // handling used by the other calls.
                        view.showInvoiceError()
                    })
        }
    }

    private fun getAppointmentStartTime(): DateTime {
        // A null service taskOid is looked up as 0.
        val isLawnAndGarden =
            OptInv3TestServiceIds.getByTaskOId(handyBookingDetailsViewObject.handyBookingDetails.serviceInfo?.taskOid
                ?: 0) == OptInv3TestServiceIds.LAWN_AND_GARDEN
        // Built in the booking's own zone, so hour and weekday reads in the helpers below follow
        // the booking's local time.
        var time = DateTime(
            handyBookingDetailsViewObject.appointmentStartTime.time,
            handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZoneInstance()
        )
        if (cancelCtaClicked) {
            time =
                if (isLawnAndGarden) getLawnCareRescheduleDate(time) else getFallBackDate(time)
        }
        return time
    }

    // Pushes the booking out by a fixed number of days depending on its frequency
    private fun getFallBackDate(bookingStartTime: DateTime): DateTime {
        var fallBackDate = bookingStartTime
        // Weekly and biweekly bookings move 28 days and monthly ones 56; any other frequency keeps
        // the original time. For example, a weekly booking on the 3rd moves to the 31st of a
        // 31-day month.
        when (handyBookingDetailsViewObject.recurringFrequency) {
            RecurringFrequency.BIWEEKLY -> fallBackDate = bookingStartTime.plusDays(28)
            RecurringFrequency.WEEKLY -> fallBackDate = bookingStartTime.plusDays(28)
            RecurringFrequency.MONTHLY -> fallBackDate = bookingStartTime.plusDays(56)
            else -> {
            }
        }
        return fallBackDate
    }

    // Bookings from September through January move to the first week of March
    private fun getLawnCareRescheduleDate(bookingStartTime: DateTime): DateTime {
        // Joda fields: month 1–12, dayOfWeek 1 = Monday through 7 = Sunday.
        val bookingYear = bookingStartTime.year().get()
        val bookingMonth = bookingStartTime.monthOfYear().get()
        val bookingDayOfWeek = bookingStartTime.dayOfWeek().get()
        val bookingHour = bookingStartTime.hourOfDay().get()
        val bookingMinute = bookingStartTime.minuteOfHour
        // The current year comes from the device clock in the default zone, not the booking's
        // zone.
        val currentYear = DateTime.now().year()

        val fallBackDate =
            if (bookingMonth < 9 && bookingMonth > 1) {
                getFallBackDate(bookingStartTime)
            } else {
                // A booking in October of the current year moves to March of the next year. A
                // January booking, or a fall booking in a later year, keeps its own year.
                val selectionYear = if (bookingMonth >= 9 && bookingYear == currentYear.get()) {
                    currentYear.get() + 1
                } else {
                    bookingYear
                }
                // The Calendar starts from the current time in the default zone; the fields read
                // below are all set from the booking.
                val startCal = Calendar.getInstance()
                // With lenient resolution, Calendar derives the day from MONTH, WEEK_OF_MONTH = 1
                // and DAY_OF_WEEK together.
                startCal.set(Calendar.WEEK_OF_MONTH, 1)
                startCal.set(Calendar.MONTH, Calendar.MARCH)
                startCal.set(Calendar.YEAR, selectionYear)
                // This maps Joda to Calendar weekdays. Monday 1 becomes 1 % 7 + 1 = 2
                // (Calendar.MONDAY), and Sunday 7 becomes 0 + 1 = 1 (Calendar.SUNDAY).
                startCal.set(Calendar.DAY_OF_WEEK, bookingDayOfWeek % 7 + 1)
                startCal.set(Calendar.HOUR_OF_DAY, bookingHour)
                startCal.set(Calendar.MINUTE, bookingMinute)
                startCal.set(Calendar.SECOND, bookingStartTime.secondOfMinute)
                startCal.set(Calendar.MILLISECOND, bookingStartTime.millisOfSecond)

                // The DateTime is in the booking's zone; only the date and time fields from startCal
                // are carried over.
                DateTime(bookingStartTime.zone)
                    .withDate(LocalDate.fromCalendarFields(startCal))
                    .withTime(LocalTime.fromCalendarFields(startCal))
            }

        // Months outside the March branch return getFallBackDate's result, which may be the
        // unchanged time.
        return fallBackDate
    }

    private fun toggleConfirmationButton(toEnabledStatus: Boolean) {
        view.confirmationButtonEnable(toEnabledStatus)
    }

    /**
     * Only the formatted day is compared, so any time on the original date counts as no change.
     */
    private fun isNewDateSelected(): Boolean {
        val selectedDate = DateUtility.getDateAsString(
            selectedRescheduleStartTime,
            "EEEE, MMMM d, yyyy"
        )
        return selectedDate != originalDate
    }

    /**
     * The elapsed time is measured from startTime, which is first set in onViewCreated.
     */
    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP Pause Plan Page")
    }

    override fun logLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed("FP Pause Plan Page")
        loadTimeLogger.resetLogger()
        // The clock restarts, so a later logLoadTimeSuccess measures from this retry rather than
        // from screen creation.
        startTime = Date().time
    }
}
