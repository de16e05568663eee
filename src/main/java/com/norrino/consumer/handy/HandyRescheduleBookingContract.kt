/*
 * Splits the reschedule screen into a View and a Presenter. The View toggles controls, the cancel
 * button, the confirm button and a fee banner, and shows availability, success and error states.
 * The Presenter takes back, reschedule-all, cancel and confirm actions. onViewCreated receives a
 * cancelMode flag, the booking and a plain CoroutineScope, unlike the pause-plan contract's
 * LifecycleCoroutineScope.
 */
package com.norrino.consumer.handy

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

interface HandyRescheduleBookingContract {

    interface View : DataFetchingView {
        fun startLoadingSpinner()

        fun stopLoadingSpinner(stayOnPage: Boolean)

        fun closeActivityFromBackPress()

        /**
         * The header text depends on one flag, which covers both the cancel and skip cases.
         */
        fun setRescheduleHeaderText(isCancelOrSkip: Boolean)

        fun showRescheduleAllControls()

        fun hideCancelButton()

        fun showCancelButton()

        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            serverErrorTextResId: Int,
            clientErrorTextResId: Int
        ): Boolean

        fun makeConfirmButtonEnabled(enabled: Boolean)

        /**
         * exitReschedule defaults to false here but to true in showInvalidBookingError, so leaving
         * it out gives opposite values for the two errors.
         */
        fun showRescheduleFailure(message: String, exitReschedule: Boolean = false)

        fun showRescheduleSuccess()

        /**
         * The full booking details are handed over so the cancel-reasons screen can start from the
         * same booking.
         */
        fun launchCancelReasons(handyBookingDetailsViewObject: HandyBookingDetailsViewObject)

        fun populateAvailability(proAvailability: ProAvailability,
                                 handyBooking: HandyBookingDetailsViewObject,
                                 appointmentStartTime: DateTime)

        /**
         * The caller picks the error text by resource id.
         */
        fun showInvalidBookingError(errorTextResId: Int, exitReschedule: Boolean = true)

        fun showInvoiceError()

        /**
         * The fee notice arrives as a ready string, and hideRescheduleFeeBanner removes it.
         */
        fun showRescheduleFeeBanner(notice: String)

        fun hideRescheduleFeeBanner()
    }

    /**
     * Extending ProAvailabilityUiHelper.Callbacks lets the presenter be handed to that helper as
     * its callback target.
     */
    interface Presenter : ViewPresenter, ProAvailabilityUiHelper.Callbacks {

        fun onStart()

        fun onViewCreated(
                view: HandyRescheduleBookingContract.View,
                cancelMode: Boolean,
                handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
                scope: CoroutineScope
        )

        fun backPressed()

        /**
         * The new checkbox value is passed in directly rather than read back from the view.
         */
        fun onRescheduleAllChanged(rescheduleAll: Boolean)

        fun onCancelButtonPressed()

        fun onConfirmButtonPressed()

        fun logLoadTimeSuccess()

        fun logLoadTimeFailure()

    }
}
