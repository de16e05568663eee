/*
 * Drives a booking overlay for one pro and one service request. It loads the pro's availability
 * when the view is created, then turns the confirm, quote-only, close and back actions into an
 * opt-in call through the lead-creation manager. setView must run first, because every call reads
 * the view, pro and request fields it sets. Both requests run on the io scheduler, deliver on the
 * ui scheduler and are held as managed disposables. On failure an alert is shown whose retry
 * action repeats the same call with the same arguments.
 */
package com.norrino.consumer.submitpath.ccbooking.presenter

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingContract
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationInterface
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject

class CCBookingOverlayPresenter @Inject constructor(
    private val manager: CCBookingOverlayManager,
    private val compManager: ComprehensiveLeadCreationManager,
    private val scheduler: SchedulerProvider,
    private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), CCBookingContract.Presenter {

    /**
     * Set only by setView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pro: BaseHAProInterface
    private lateinit var sr: ServiceRequest
    lateinit var view: CCBookingContract.View

    override fun onViewCreated() {
        super.onViewCreated()
        view.showLoading()
        // Uses the pro stored by setView; the loading indicator stays up until the success
        // callback dismisses it.
        loadProAvailablity(pro)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun loadProAvailablity(pro: BaseHAProInterface) {
        addManagedDisposable(
            manager.loadProAvailability(pro.id, sr)
                .observeOn(scheduler.ui())
                .subscribeOn(scheduler.io())
                .subscribe({
                    // Attaches the current request to the loaded schedule before the view receives
                    // it.
                    it.request = sr
                    view.dismissLoading()
                    view.onScheduleLoaded(it)
                },
                    {
                        // The loading indicator is not dismissed here; the retry action reloads
                        // for the same pro.
                        view.showCustomAlert(AVAILABILITY_ERROR, Runnable { loadProAvailablity(pro) })
                    })
        )
    }

    /**
     * The appointment is non-null when booking a time and null when only asking for a quote; that
     * choice decides both the result check and the error text.
     */
    override fun optInConsumer(appointment: CCAppointmentInfo?) {
        addManagedDisposable(
            (compManager as ComprehensiveLeadCreationInterface).optIn(
                sr.serviceOId,
                listOf(pro.id),
                appointment
            ).observeOn(scheduler.ui())
                .subscribeOn(scheduler.io())
                .subscribe({
                    // With no appointment, any successful response counts as done; with one, the
                    // returned list is checked for a created lead.
                    if (appointment != null) {
                        // Only the first entry is checked: [] or [BAD_DATA_CREATING_LEAD] leads to
                        // the error alert, while a first entry with any other status navigates to
                        // projects.
                        if ((it.isNotEmpty()
                                    && it[0].leadCreationStatus == BAD_DATA_CREATING_LEAD)
                            || it.isEmpty()
                        ) {
                            updateConsumerOnError(appointment)
                        } else {
                            view.stopConfirmButtonSpinner(false)
                            view.navigateToProjects()
                        }
                    } else {
                        view.stopConfirmButtonSpinner(false)
                        view.navigateToProjects()
                    }
                }, {
                    // Failure paths pass true to stopConfirmButtonSpinner and success paths pass
                    // false.
                    view.stopConfirmButtonSpinner(true)
                    // The message follows the request kind: BOOKING_ERROR when an appointment was
                    // sent, RAQ_ERROR otherwise.
                    view.showCustomAlert(if (appointment != null) BOOKING_ERROR else RAQ_ERROR, Runnable { optInConsumer(appointment) })
                })
        )
    }

    /**
     * Handles a booking the server answered without a usable lead as a booking error, retrying
     * with the same appointment.
     */
    private fun updateConsumerOnError(appointment: CCAppointmentInfo) {
        view.stopConfirmButtonSpinner(true)
        view.showCustomAlert(BOOKING_ERROR, Runnable { optInConsumer(appointment) })
    }

    companion object {
        private const val AVAILABILITY_ERROR = "There was a problem with determining availability for this pro. Please try again."
        private const val BOOKING_ERROR = "There was a problem with booking your appointment. Please try again."
        private const val RAQ_ERROR = "There was a problem requesting a quote from this pro. Please try again."
        /**
         * Compared with leadCreationStatus of the first opt-in result.
         */
        private const val BAD_DATA_CREATING_LEAD = "BAD_DATA_CREATING_LEAD"
    }


    override fun closeTapped() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap X")
        // Closing still opts in with no appointment, the same path as quote-only and back.
        optInConsumer()
    }

    override fun logPage() {
        eventLogger.onPageView("Booking Overlay")
    }

    override fun quoteOnlyTapped() {
        eventLogger.event("CC Pro Results Booking Overlay - Quote Only Tap")
        optInConsumer()
    }

    override fun confirmTapped(appointment: CCAppointmentInfo?) {
        eventLogger.event("CC Pro Results Booking Overlay - Confirm Tap")
        // Only confirm starts the spinner, though every opt-in result still calls
        // stopConfirmButtonSpinner.
        view.startConfirmButtonSpinner()
        optInConsumer(appointment)
    }

    override fun logDateTap() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap Date")
    }

    override fun logArrowTap() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap Arrow")
    }

    override fun logTimeTileTapped() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap Time Tile")
    }

    override fun backPressed() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap Back Button")
        optInConsumer()
    }

    /**
     * Must be called before onViewCreated and before any tap handler.
     */
    override fun setView(view: CCBookingContract.View, pro: BaseHAProInterface, sr: ServiceRequest) {
        this.view = view
        this.pro = pro
        this.sr = sr
    }
}
