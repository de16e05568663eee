/*
 * Declares the contract between the booking-details presenter and its view. The view passes user
 * actions and lifecycle events to the Presenter, such as back, cancel, reschedule, calendar, map,
 * call and message taps. The presenter drives the view through map setup and updates, detail
 * display, and navigation to the call, email, calendar, cancel and reschedule screens. Because
 * Presenter extends ContactHandler and SupportFeeHandler, one implementation must also handle
 * contact taps and the support-fee question mark.
 */
package com.norrino.consumer.handy

import com.mapbox.mapboxsdk.geometry.LatLng
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter

interface HandyBookingDetailsContract {

    interface Presenter : ViewPresenter, SupportFeeHandler, ContactHandler {
        fun onBackPressed()
        fun onStart()
        fun onPause()
        fun onResume()
        fun onTermsAndConditionsPressed()
        fun onMapExpand()
        fun addToCalendarPressed()
        fun onCancelButtonPressed()
        fun onCancelPlanButtonPressed()
        fun onBookingRescheduled()
        fun onRescheduleButtonPressed()
        fun onMessageButtonPressed()
        fun onCallButtonPressed()
        fun proPhoneNumberPressed(phoneNumber: String)
    }

    /**
     * Kept apart from Presenter, so code that only needs contact taps can depend on this type
     * alone.
     */
    interface ContactHandler {
        fun phoneNumberPressed(phoneNumber: String)
        fun emailPressed(email: String)
    }

    interface SupportFeeHandler {
        fun questionMarkPressed()
    }

    interface View : DataFetchingView {
        /**
         * proPhotoUrl is nullable, so implementations must cope with a missing photo.
         * updateMapMarkers takes the same points and timestamp but no photo.
         */
        fun initializeMaps(projectLatLng: LatLng, proLatLng: LatLng, fadeInMarkersTimeStamp: String, proPhotoUrl: String?)
        fun updateMapMarkers(projectLatLng: LatLng, proLatLng: LatLng, fadeInMarkersTimeStamp: String)
        fun navigateToCallScreen(proPhoneNumber: String)
        fun navigateToEmailScreen(proEmail: String)
        fun navigateToBookingCancelPlanScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
        fun navigateToCalendarScreen(bookingDetails: HandyBookingDetailsViewObject)
        fun displayPostAppointmentView(viewObject: HandyBookingDetailsViewObject)
        fun displayAppointmentDetails(viewObject: HandyBookingDetailsViewObject)
        fun navigateBackwards()
        fun displayRescheduleBanner()
        fun showSupportFeeOverlay(primaryText: String)
        fun navigateToTermsAndConditions()
        fun showHGMessage()
        fun navigateToBookingCancelScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
        fun navigateToBookingRescheduleScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
        fun scrollToTop()
    }

}
