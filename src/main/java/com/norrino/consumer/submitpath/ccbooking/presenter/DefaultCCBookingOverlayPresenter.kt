/*
 * Drives the booking overlay. When the view is created it shows loading, fetches the pro's
 * availability for the service request and hands the schedule to the view. Each exit the user
 * takes (confirm, quote-only, close, back) logs an event and opts the consumer in through the
 * comprehensive leads manager. The view then either navigates to projects or shows an alert whose
 * retry repeats the same call. Subscriptions go to the lifecycle base through
 * addManagedDisposable, and setView can swap the shared view, pro and request fields.
 */
package com.norrino.consumer.submitpath.ccbooking.presenter

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingContract
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

open class DefaultCCBookingOverlayPresenter(private var view: CCBookingContract.View,
                                            private var pro: BaseHAProInterface,
                                            private var sr: ServiceRequest, private val manager: CCBookingOverlayManager,
                                            private val compManager: ComprehensiveLeadCreationManager,
                                            private val scheduler: SchedulerProvider,
                                            private val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), CCBookingContract.Presenter {

    /**
     * Later loads and opt-ins read these fields, so calling this before onViewCreated changes
     * which pro and request are used.
     */
    override fun setView(view: CCBookingContract.View, pro: BaseHAProInterface, sr: ServiceRequest) {
        this.view = view
        this.pro = pro
        this.sr = sr
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Loading stays shown until a successful load dismisses it.
        view.showLoading()
        loadProAvailablity(pro)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun loadProAvailablity(pro: BaseHAProInterface) {
        // Work subscribes on the io scheduler and results are delivered on ui, so the view calls
        // below run on the ui scheduler.
        addManagedDisposable(manager.loadProAvailability(pro.id, sr)
                .observeOn(scheduler.ui())
                .subscribeOn(scheduler.io())
                .subscribe({ availability: ProAvailability ->
                    availability.request = sr
                    view.dismissLoading()
                    view.onScheduleLoaded(availability)
                }) {
                    // Retry reruns the load with the same pro that was passed to this call.
                    view.showCustomAlert(AVAILABILITY_ERROR,
                            Runnable { loadProAvailablity(pro) })
                })
    }

    // A null appointment means the consumer only asked for a quote
    override fun optInConsumer(appointment: CCAppointmentInfo?) {
        // Only the current pro's id is sent, as a one-element list.
        addManagedDisposable(compManager.optIn(sr.serviceOId, listOf(pro.id), appointment)
                .observeOn(scheduler.ui())
                .subscribeOn(scheduler.io())
                .subscribe({ creationObjects ->
                    if (appointment != null) {
                        // Only the first creation result is inspected. For example, a first status
                        // of BAD_DATA_CREATING_LEAD, or an empty list, shows the booking alert,
                        // while any other first status navigates away.
                        if (creationObjects.isNotEmpty() && creationObjects[0]
                                .leadCreationStatus == BAD_DATA_CREATING_LEAD) {
                            view.showCustomAlert(BOOKING_ERROR,
                                    Runnable { optInConsumer(appointment) })
                        } else if (creationObjects.isEmpty()) {
                            view.showCustomAlert(BOOKING_ERROR,
                                    Runnable { optInConsumer(appointment) })
                        } else {
                            view.navigateToProjects()
                        }
                    } else {
                        // Without an appointment the result list is not examined and the view
                        // always navigates.
                        view.navigateToProjects()
                    }
                }) {
                    // The alert message depends on whether a booking or a quote request was
                    // attempted, and retry resends the same appointment.
                    if (appointment != null) {
                        view.showCustomAlert(BOOKING_ERROR,
                                Runnable { optInConsumer(appointment) })
                    } else {
                        view.showCustomAlert(RAQ_ERROR,
                                Runnable { optInConsumer(appointment) })
                    }
                })
    }

    override fun closeTapped() {
        eventLogger.event("CC Pro Results Booking Overlay - Tap X")
        // Opts in without passing an appointment, so the contract's default argument decides which
        // path is taken.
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

    companion object {
        private const val BAD_DATA_CREATING_LEAD = "BAD_DATA_CREATING_LEAD"
        private const val BOOKING_ERROR = "There was a problem with booking your appointment. Please try again."
        private const val RAQ_ERROR = "There was a problem requesting a quote from this pro. Please try again."
        private const val AVAILABILITY_ERROR = "There was a problem with determining availability for this pro. Please try again."
    }
}
