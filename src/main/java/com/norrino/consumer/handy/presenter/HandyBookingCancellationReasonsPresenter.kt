/*
 * Drives the screen where a user picks a reason and cancels (or skips) a booked appointment.
 * onViewCreated stores the view and booking details, starts a load timer and fetches the reasons,
 * which are flattened into a selectable list and pushed to the view. Picking a reason stores it
 * and enables the cancel button; confirming either hands off to the unassign-pro flow or sends a
 * cancellation request and shows a confirmation overlay whose button leads to My Projects.
 * onViewCreated must run before any other override, because view and handyBookingDetailsViewObject
 * are lateinit and reading them earlier throws.
 */
package com.norrino.consumer.handy.presenter

import android.view.View

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.model.HandyBookingCancellationReasonsDTO
import com.norrino.consumer.handy.model.HandyBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsViewObject
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationMetricType
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsTracker
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import java.util.Date

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

import timber.log.Timber

/**
 * Every repository subscription is passed to addManagedDisposable from RxLifecycleAwarePresenter
 * rather than kept in a field here.
 */
class HandyBookingCancellationReasonsPresenter @Inject constructor(private val handyBookingsRepository: HandyBookingsRepository,
                                                                  private val schedulerProvider: SchedulerProvider,
                                                                  private val eventLogger: EventLogger,
                                                                  private val abTestManager: ABTestManager,
                                                                  private val loadTimeLogger: LoadTimeLogger,
                                                                  private val unassignProManager: UnassignProManager,
                                                                  private val cancellationReasonsTracker: CancellationReasonsTracker) :
        RxLifecycleAwarePresenter(), HandyBookingCancellationReasonsContract.Presenter {
    private lateinit var view: HandyBookingCancellationReasonsContract.View
    /**
     * Assigned only after a successful reasons fetch, so reading it before then, or after a failed
     * fetch, throws.
     */
    lateinit var handyBookingCancellationReasonsViewObject: HandyBookingCancellationReasonsViewObject

    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject

    /**
     * Stays null until onReasonPressed runs; onCancelBookingPressed reads it for logging, the
     * unassign check and the request.
     */
    private var selectedReason: ReasonDTO? = null

    /**
     * Epoch milliseconds handed to loadTimeLogger.onPageLoaded; set in onViewCreated and restarted
     * in logLoadTimeFailure.
     */
    private var startTime: Long = 0L

    override fun onViewCreated(view: HandyBookingCancellationReasonsContract.View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        super.onViewCreated()
        // Taken before the fetch starts, so the measured load time includes the network call.
        startTime  = Date().time
        this.view = view
        this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
        fetchCancellationReasons()
        // The false branch asks the view for displayHelpCenterTest and logs the plain "FP Redesign
        // Cancel Page" view.
        displayHelpCenterOnCancel(false)
    }

    override fun onStart() {
        val bookingStartTime = DateTime(handyBookingDetailsViewObject.appointmentStartTime)
        val now = DateTime()
        // PeriodType.dayTime has no weeks or months, so all whole days land in days; a booking 10
        // days and 2 hours away gives 10*24+2 = 242. Minutes are dropped, and a start time already
        // past yields a negative count.
        val hoursBefore = Period(now, bookingStartTime, PeriodType.dayTime())

        val gaArgs = mapOf("timeBeforeBooking" to ((hoursBefore.days*24) + hoursBefore.hours))
        eventLogger.onPageView("FP Cancel Page", gaArgs)
    }

    override fun onBackPressed() {
        eventLogger.event("FP Booked Appt View Cancel Survey Question - Back Arrow")
        view.navigateBackwards()
    }

    override fun onClosePressed() {
        eventLogger.event("FP Booked Appt View Cancel Survey Question - Tap X")
        view.navigateBackwardsFromClosePress()
    }

    override fun onCancelBookingPressed() {
        // The label is null when no reason has been picked.
        eventLogger.event("FP Cancel Page_Confirm Cancellation",mapOf("cancelReason" to selectedReason?.label))
        // 0 stands in when nothing is selected, so the unassign check still gets an Int.
        val unselectReasonId = selectedReason?.id ?: 0
        // When the manager accepts the reason, no cancellation request is sent from this
        // presenter; the view switches to the unassign-pro screen instead.
        if (unassignProManager.isUnassignProEnablesWithCancel(unselectReasonId)) {
            unassignProManager.beginUnassignProFlowFromCancel(handyBookingDetailsViewObject.handyBookingDetails,
                    UnassignProType.cancel, selectedReason)
            view.showUnassignProCancellation()
        } else {
            // The confirm page view is logged before the request and even when no reason is
            // selected.
            displayHelpCenterOnCancel(true)
            // With no selected reason this branch ends after the page view; nothing is sent.
            if (selectedReason != null) {
                // A null reason externalId and a null appointment id both become empty strings.
                val cancellationRequestDTO = HandyBookingCancellationRequestDTO(selectedReason!!.externalId.orEmpty(),
                        handyBookingDetailsViewObject.appointmentExternalId ?: "",
                        handyBookingDetailsViewObject.srOid)
                // The request runs on the io scheduler and results arrive on the ui scheduler; the
                // spinner starts at subscription.
                val disposable = handyBookingsRepository.cancelBooking(cancellationRequestDTO)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe { view.startLoadingSpinner() }
                        .subscribe({ resp ->
                            if (resp.error) {
                                // A response flagged error counts as a failure even though the
                                // call itself completed.
                                cancellationReasonsTracker.cancelSuccessOrFailure(CancellationMetricType.CANCEL_FAILURE,handyBookingDetailsViewObject.handyBookingDetails, false)
                                view.stopLoadingSpinner(true)
                                view.showInvalidBookingError(R.string.handy_booking_cancellation_reasons_network_error, false)
                            } else {
                                cancellationReasonsTracker.cancelSuccessOrFailure(CancellationMetricType.CANCEL_SUCCESS,handyBookingDetailsViewObject.handyBookingDetails, false)
                                view.stopLoadingSpinner(true)
                                // Repeating bookings get the "skipped" wording and one-off
                                // bookings the "canceled" wording.
                                val cancellationTitle = if (handyBookingDetailsViewObject!!.isRepeatingBooking)
                                    R.string.your_booking_skipped_title else R.string.your_booking_canceled_title
                                val cancellationMessage = if (handyBookingDetailsViewObject!!.isRepeatingBooking)
                                    R.string.your_booking_skipped_text else R.string.your_booking_canceled_text
                                // Server messages replace the local text but not the title;
                                // ["A","B"] is shown as "A\nB".
                                if (resp.messages.isNotEmpty()) {
                                    eventLogger.onPageView("FP Cancellation Confirmation Overlay")
                                    view.showCancellationConfirmationOverlay(cancellationTitle, resp.messages.joinToString("\n"), getGotItButtonOnClickListener())
                                } else {
                                    eventLogger.onPageView("FP Cancellation Confirmation Overlay")
                                    view.showCancellationConfirmationOverlay(cancellationTitle, cancellationMessage, getGotItButtonOnClickListener())
                                }
                            }
                        }, {
                            // The retry action calls onCancelBookingPressed again with the same
                            // selectedReason; if showNetworkError returns false, the generic error
                            // is shown instead.
                            cancellationReasonsTracker.cancelSuccessOrFailure(CancellationMetricType.CANCEL_FAILURE,handyBookingDetailsViewObject.handyBookingDetails, false)
                            Timber.e(it, "Unable to Cancel Booking")
                            view.stopLoadingSpinner(true)
                            if (!view.showNetworkError(it, { onCancelBookingPressed() }, { view.navigateBackwards() }, R.string.handy_booking_cancellation_reasons_network_error, R.string.handy_booking_cancellation_reasons_network_error)) {
                                view.showInvalidBookingError(R.string.handy_booking_cancellation_reasons_network_error, false)
                            }
                        })
                addManagedDisposable(disposable)
            }
        }

    }

    internal fun fetchCancellationReasons() {
        // Without an appointment id no request is made; the error shows with true and the method
        // returns.
        val appointmentId = handyBookingDetailsViewObject.appointmentExternalId ?: run {
            view.showInvalidBookingError(R.string.handy_booking_cancellation_reasons_network_error, true)
            return
        }
        // doFinally hides the loader after success, error or disposal alike.
        val disposable = handyBookingsRepository.getCancellationReasons(handyBookingDetailsViewObject.srOid,
                appointmentId).observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { view.showLoading(true) }
                .doFinally { view.showLoading(false) }
                .subscribe(
                        { response: HandyBookingCancellationReasonsDTO ->
                            if(!response.success){
                                // A completed call with success false gets the same error as a
                                // missing appointment id.
                                view.showInvalidBookingError(R.string.handy_booking_cancellation_reasons_network_error, true)
                            } else {
                                // Collect selectable reasons: top-level ones with an id, otherwise their sub-reasons with an id
                                val leafNodes = mutableListOf<ReasonDTO>()
                                // A top-level reason with an id is kept and its sub-reasons
                                // ignored; only one sub level is read. For [A(id 1), B(no id, subs
                                // C(id 2), D(no id))] the list is [A, C]. A null cancellationInfo
                                // or reasons list leaves it empty.
                                response.cancellationInfo?.reasons?.forEach {
                                    if (it.id != null) {
                                        leafNodes.add(it)
                                    } else if (!it.subReasons.isNullOrEmpty()) {
                                        it.subReasons.forEach { subreason ->
                                            if (subreason.id != null) {
                                                leafNodes.add(subreason)
                                            }
                                        }
                                    }
                                }
                                // Assigned before the view calls below, which all read from it.
                                handyBookingCancellationReasonsViewObject = HandyBookingCancellationReasonsViewObject(response, leafNodes)
                                view.displayCancellationReasons(handyBookingCancellationReasonsViewObject)
                                view.setNavigationTitle(handyBookingCancellationReasonsViewObject.getNavigationTitleText())
                                view.displayBanner(handyBookingCancellationReasonsViewObject)
                                view.setTitle(handyBookingCancellationReasonsViewObject.getTitle())
                                view.setButtonLabel(handyBookingCancellationReasonsViewObject.getButtonLabel())
                            }

                        },
                        { throwable: Throwable ->
                            Timber.e(throwable, "Unable to fetch reasons")
                            // Retry re-runs this whole method, including the appointment id check.
                            if (!view.showNetworkError(throwable, { fetchCancellationReasons() }, { view.navigateBackwards() }, R.string.handy_booking_cancellation_reasons_network_error, R.string.handy_booking_cancellation_reasons_network_error)) {
                                view.showInvalidBookingError(R.string.handy_booking_cancellation_reasons_network_error, true)
                            }
                        }
                )
        addManagedDisposable(disposable)
    }

    /**
     * A fresh listener each time; tapping it logs the dismissal and leaves for My Projects.
     */
    private fun getGotItButtonOnClickListener(): View.OnClickListener {
        return View.OnClickListener { _ ->
            eventLogger.event("FP Cancellation Confirmation Overlay_Dismiss")
            view.showMyProjects()
        }
    }

    override fun onReasonPressed(reason: ReasonDTO) {
        eventLogger.event("FP Booked Appt View Cancel Survey Question - Tap Reason", mapOf("reason" to reason.label))
        // A later tap replaces the earlier choice; the button is only ever enabled here, never
        // disabled.
        selectedReason = reason
        view.setCancelButtonEnabledAttribute(true)
    }
    override fun onHelpCenterPressed() {
        eventLogger.event("FP Cancel Page_Help Center")
        view.showHelpCenter()
    }
    override fun onDontCancelBookingPressed() {
        eventLogger.event("FP Cancel Page_Don’t Cancel")
        view.navigateBackwardsFromDontCancelPress()
    }

    /**
     * true is passed only from onCancelBookingPressed, false only from onViewCreated.
     */
    private fun displayHelpCenterOnCancel(isCancelButtonClick : Boolean) {
        if(isCancelButtonClick) {
            // The template resolves to "FP Redesign Cancel Page_Confirm Cancellation".
            eventLogger.onPageView("FP Redesign Cancel Page_${"Confirm Cancellation"}")
        } else {
            view.displayHelpCenterTest()
            eventLogger.onPageView("FP Redesign Cancel Page")
        }
    }

    override fun logLoadTimeSuccess() {
        // Repeating bookings report under the skip page name, others under the cancel page name.
        if(handyBookingDetailsViewObject.isRepeatingBooking) {
            loadTimeLogger.onPageLoaded(startTime,"FP Skip Page")
        } else {
            loadTimeLogger.onPageLoaded(startTime,"FP Cancel Page")
        }
    }

    override fun logLoadTimeFailure() {
        if(handyBookingDetailsViewObject.isRepeatingBooking) {
            loadTimeLogger.onPageLoadFailed("FP Skip Page")
        } else {
            loadTimeLogger.onPageLoadFailed("FP Cancel Page")
        }
        // After reset, startTime restarts so a later logLoadTimeSuccess measures from this
        // failure, not from view creation.
        loadTimeLogger.resetLogger()
        startTime = Date().time
    }

}
