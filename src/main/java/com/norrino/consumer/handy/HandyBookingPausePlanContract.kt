/*
 * Splits the pause-plan screen into a View and a Presenter. The View shows spinners, availability,
 * success and error states, and closes the screen. The Presenter takes lifecycle, click and
 * load-time logging calls. Of the presenter methods, only onViewCreated receives the view, the
 * booking details, the cancelCtaClicked flag and a LifecycleCoroutineScope.
 */
package com.norrino.consumer.handy

import androidx.lifecycle.LifecycleCoroutineScope
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import org.joda.time.DateTime

interface HandyBookingPausePlanContract {

    interface View: DataFetchingView {
        fun startLoadingSpinner()

        fun stopLoadingSpinner(stayOnPage: Boolean)

        fun closeActivityWithSlideOut()

        fun showPausePlanSuccess()

        /**
         * exitPause defaults to false here, while showInvalidBookingError's flag defaults to true,
         * so leaving the flag out gives opposite values for the two errors.
         */
        fun showPausePlanFailure(message: String, exitPause: Boolean = false)

        fun setupView(cancelCtaClicked: Boolean)

        /**
         * tryAgain and dismiss are nullable, so a caller can offer either action or neither. The
         * view answers with a Boolean.
         */
        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?
        ) : Boolean

        fun populateAvailability(
            proAvailability: ProAvailability,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            appointmentStartTime: DateTime
        )

        fun cancelPlanClicked()

        fun showInvalidBookingError(exitPause: Boolean = true)

        fun showInvoiceError()

        fun confirmationButtonEnable(enable: Boolean)
    }

    /**
     * Extending ProAvailabilityUiHelper.Callbacks lets a presenter instance be handed to that
     * helper as its callback target.
     */
    interface Presenter: ViewPresenter, ProAvailabilityUiHelper.Callbacks {

        fun onStart()

        fun onViewCreated(
            view: HandyBookingPausePlanContract.View,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            cancelCtaClicked: Boolean,
            scope: LifecycleCoroutineScope
        )

        fun onBackArrowClicked()

        fun onCancelPlanPressed()

        fun onPausePlanSavePressed()

        fun logLoadTimeFailure()

        fun logLoadTimeSuccess()
    }
}
