/*
 * Drives the booking details screen. On view creation it loads the booking for one service request
 * from the repository and shows either the upcoming-appointment layout or the post-appointment
 * layout. When geotracking is enabled and the booking is still upcoming, it also fetches an
 * initial location fix and then polls every 30 seconds to move the map markers. Each repository
 * call subscribes on the io scheduler, delivers on the ui scheduler and is registered with
 * addManagedDisposable. The loaded view object is kept in a field that the button handlers pass
 * on, so those handlers rely on a successful load having happened first. onPause and onResume flip
 * flags that stop and restart polling, and every view call is null-safe, so results that arrive
 * after onViewDestroyed are dropped.
 */
package com.norrino.consumer.handy.presenter

import com.mapbox.mapboxsdk.geometry.LatLng
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyGeoTrackingDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HandyBookingDetailsPresenter(var view: HandyBookingDetailsContract.View?,
                                   private val handyBookingsRepository: HandyBookingsRepository,
                                   private val serviceRequest: ServiceRequest,
                                   private val schedulerProvider: SchedulerProvider,
                                   private val eventLogger: EventLogger,
                                   private val appPropertyManager: AppPropertyManager) : RxLifecycleAwarePresenter(), HandyBookingDetailsContract.Presenter {

    /**
     * Assigned only in the success branch of fetchAppointmentDetails; the geotracking methods and
     * every handler that reads it throw UninitializedPropertyAccessException if they run before
     * the first successful load.
     */
    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject

    // polling geotracking
    private var pollingActive = false
    /**
     * Tracks whether the screen is resumed; pollGeoTracking's takeWhile reads it on each tick, so
     * clearing it ends polling at the next tick rather than at once.
     */
    private var viewActive = false

    override fun onViewCreated() {
        super.onViewCreated()
        if (ConsumerAppPropertyExtensions.isServiceGuaranteeConfirmationEnabled(appPropertyManager)) {
            view?.showHGMessage()
        }
        // The first load passes true, so the details layout also scrolls to the top once it is
        // displayed.
        fetchAppointmentDetails(true)
    }

    override fun onStart() {
        eventLogger.onPageView("FP Booking")
    }

    override fun onPause() {
        // The poll is not disposed here. For example, if polling started at 0 s and the screen
        // pauses at 45 s, the 30 s fetch has already happened, and the 60 s tick sees false and
        // completes the stream.
        viewActive = false
    }

    override fun onResume() {
        viewActive = true
        // pollingActive is set by the first pollGeoTracking call and never cleared, so after the
        // initial fix has arrived, each resume starts a fresh interval whose first fetch comes 30
        // s later.
        if (pollingActive) {
            pollGeoTracking()
        }
    }

    /**
     * isRescheduled only decides whether the upcoming layout scrolls to the top; the initial load,
     * the error retry and onBookingRescheduled all pass true.
     */
    private fun fetchAppointmentDetails(isRescheduled: Boolean) {
        addManagedDisposable(handyBookingsRepository.getBookingDetails(serviceRequest.id)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { view?.showLoading(true) }.doFinally { view?.showLoading(false) }
                .subscribe({ result ->
                    handyBookingDetailsViewObject = HandyBookingDetailsViewObject(result, serviceRequest, null)
                    // A booking that is neither past nor cancelled gets the full details layout
                    // and, if the property is on, live tracking; any other booking gets the
                    // post-appointment view with no geotracking.
                    if (!result.isPostAppointment && !result.isCancelled) {
                        view?.displayAppointmentDetails(handyBookingDetailsViewObject)
                        if (isRescheduled) {
                            view?.scrollToTop()
                        }
                        if (ConsumerAppPropertyExtensions.isGeoTrackingEnabled(appPropertyManager)) {
                            getInitialGeoTracking()
                        }
                    } else {
                        view?.displayPostAppointmentView(handyBookingDetailsViewObject)
                    }
                }, { throwable ->
                    run {
                        // Retry reruns the whole load; the back action reads this.view, the
                        // presenter's current field, so it does nothing once onViewDestroyed has
                        // cleared it.
                        view?.let { view ->
                            view.handleNetworkError(throwable, { fetchAppointmentDetails(isRescheduled = true) }, { this.view?.navigateBackwards() }, ERROR_TEXT, ERROR_TEXT)
                        }
                    }
                }))
    }

    private fun getInitialGeoTracking() {
        // Only the first appointment's externalId is tracked; a null appointment list or null id
        // skips tracking, and a response without a provider leaves the map uninitialized and
        // polling unstarted.
        handyBookingDetailsViewObject.handyBookingDetails.appointments?.first()?.let { appointmentDTO ->
            appointmentDTO.externalId?.let { id ->
                addManagedDisposable(handyBookingsRepository.getGeoTracking(id)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ result: HandyGeoTrackingDTO ->
                            result.provider?.let { _ ->
                                val provider = LatLng(result.booking.latitude, result.booking.longitude)
                                val customer = LatLng(result.provider.latitude, result.provider.longitude)
                                // A missing provider timestamp is passed on as an empty string
                                // rather than null.
                                val lastUpdated = result.provider.timestamp.orEmpty()
                                view?.initializeMaps(provider, customer, lastUpdated, handyBookingDetailsViewObject.proProfilePhoto)
                                // Polling is first started here, after initializeMaps, and
                                // onResume restarts it only once this has happened.
                                pollGeoTracking()
                            }
                        }, { throwable -> }))
            }
        }
    }

    // Refreshes the map markers every 30 seconds while the view is active
    private fun pollGeoTracking() {
        pollingActive = true
        // The interval waits 30 s before its first tick and then ticks every 30 s, and flatMap
        // starts one fetch per tick. A failed fetch terminates the whole stream, so polling stays
        // stopped until the next resume.
        handyBookingDetailsViewObject.handyBookingDetails.appointments?.first()?.let { appointmentDTO ->
            appointmentDTO.externalId?.let { id ->
                addManagedDisposable(Observable.interval(30, 30, TimeUnit.SECONDS)
                        .takeWhile { viewActive }
                        .flatMap { _ -> handyBookingsRepository.getGeoTracking(id) }
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ result: HandyGeoTrackingDTO ->
                            result.provider?.let { _ ->
                                val provider = LatLng(result.booking.latitude, result.booking.longitude)
                                val customer = LatLng(result.provider.latitude, result.provider.longitude)
                                val lastUpdated = result.provider.timestamp.orEmpty()
                                // Only the markers and timestamp are refreshed; the profile photo
                                // sent at initialization is not resent.
                                view?.updateMapMarkers(provider, customer, lastUpdated)
                            }
                        }, { throwable ->
                            run {
                                // Polling failures are reported with no-op retry and dismiss
                                // actions and empty texts.
                                view?.handleNetworkError(throwable, {}, {}, "", "")
                            }
                        }))
            }
        }
    }

    override fun addToCalendarPressed() {
        eventLogger.event("FP Booking_Add to Calendar")
        // Hands the loaded view object to the calendar screen, so this requires a completed load.
        view?.navigateToCalendarScreen(this.handyBookingDetailsViewObject)
    }

    override fun emailPressed(email: String) {
        eventLogger.event("FP Booking_HY Ops Email")
        view?.navigateToEmailScreen(email)
    }

    override fun phoneNumberPressed(phoneNumber: String) {
        eventLogger.event("FP Booking_HY Ops Phone")
        view?.navigateToCallScreen(phoneNumber)
    }

    override fun proPhoneNumberPressed(phoneNumber: String) {
        eventLogger.event("FP Booking_Pro Phone")
        view?.navigateToCallScreen(phoneNumber)
    }

    override fun onMessageButtonPressed() {
        // Only records the event; nothing else happens here.
        eventLogger.event("FP Booking_Message")
    }

    override fun onTermsAndConditionsPressed() {
        eventLogger.event("FP Booking_Happiness Guarantee Terms")
        view?.navigateToTermsAndConditions()
    }

    override fun onCallButtonPressed() {
        eventLogger.event("FP Booking_Call")
    }

    override fun onMapExpand() {
        eventLogger.event("FP Booking_Map Expand")
    }

    override fun questionMarkPressed() {
        // Reads the loaded view object, so it also depends on a completed load.
        view?.showSupportFeeOverlay(handyBookingDetailsViewObject.trustAndSupportFeeMessage)
    }

    override fun onBackPressed() {
        eventLogger.event("FP Booking - Back button")
        view?.navigateBackwards()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Cleared after super.onViewDestroyed(); later view?. calls, including those from
        // subscriptions still in flight, become no-ops.
        view = null
    }

    override fun onRescheduleButtonPressed() {
        eventLogger.event("FP Booking_Reschedule")
        view?.navigateToBookingRescheduleScreen(this.handyBookingDetailsViewObject)
    }

    override fun onCancelButtonPressed() {
        eventLogger.event("FP Booking_Cancel")
        view?.navigateToBookingCancelScreen(handyBookingDetailsViewObject)
    }

    override fun onCancelPlanButtonPressed() {
        eventLogger.event("FP MyProjects Booked Appt View - Cancel Plan")
        view?.navigateToBookingCancelPlanScreen(handyBookingDetailsViewObject)
    }

    override fun onBookingRescheduled() {
        // The banner is shown first, then the booking is reloaded so the new details replace the
        // old ones and the layout scrolls back up.
        view?.displayRescheduleBanner()
        fetchAppointmentDetails(isRescheduled = true)
    }

    companion object {
        /**
         * Passed as both text arguments of handleNetworkError when loading the booking fails.
         */
        const val ERROR_TEXT = "fetching your appointment details"
    }
}
