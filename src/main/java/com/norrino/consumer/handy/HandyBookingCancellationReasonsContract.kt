/*
 * Pairs a view and a presenter for the cancellation-reasons screen: the view reports taps to the
 * presenter, and the presenter drives the view through spinner, text, button, overlay, navigation
 * and error calls. onViewCreated gives the presenter its view and the booking details it starts
 * from.
 */
package com.norrino.consumer.handy

import androidx.annotation.StringRes
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.view.CancellationReasonsViewObject
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter

/** The legacy screen that cancels a booking or a plan with a reason. */
interface HandyBookingCancellationReasonsContract {

    interface View : DataFetchingView {
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun displayBanner(viewObject: CancellationReasonsViewObject)
        fun displayCancellationReasons(viewObject: CancellationReasonsViewObject)
        fun displayHelpCenterTest()
        fun navigateBackwards()
        fun navigateBackwardsFromClosePress()
        fun navigateBackwardsFromDontCancelPress()
        fun setCancelButtonEnabledAttribute(enabled: Boolean)
        fun setNavigationTitle(title: String)
        fun setButtonLabel(label: String)
        fun setTitle(title: String)
        /**
         * Two overloads take the body either as a string resource id or as ready text; both take a
         * click listener for the overlay's button.
         */
        fun showCancellationConfirmationOverlay(
            headerTextResource: Int,
            bodyTextResource: Int,
            buttonClickListener: android.view.View.OnClickListener,
        )
        fun showCancellationConfirmationOverlay(
            headerTextResource: Int,
            bodyText: String,
            buttonClickListener: android.view.View.OnClickListener,
        )
        /**
         * Takes two listeners, one for the main button and one for the secondary button.
         */
        fun showPlanConfirmCancellationOverlay(
            frequencyText: String,
            buttonClickListener: android.view.View.OnClickListener,
            secondaryButtonClickListener: android.view.View.OnClickListener
        )
        fun showPlanCancellationSuccessOverlay(planText: String, buttonClickListener: android.view.View.OnClickListener)
        fun showMyProjects()
        fun showInvalidBookingError(@StringRes messageResId: Int, exitOnDismiss: Boolean)
        /**
         * tryAgain and dismiss are nullable, so a caller may leave either action out; the result
         * is a Boolean whose use lies with the caller.
         */
        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            @StringRes serverErrorTextResId: Int,
            @StringRes clientErrorTextResId: Int
        ): Boolean
        fun showHelpCenter()
        fun showUnassignProCancellation()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
        fun onStart()
        fun onBackPressed()
        fun onClosePressed()
        fun onCancelBookingPressed()
        fun onReasonPressed(reason: ReasonDTO)
        fun onHelpCenterPressed()
        fun onDontCancelBookingPressed()
        /**
         * The presenter also logs how the screen load ended, as a success or a failure.
         */
        fun logLoadTimeSuccess()
        fun logLoadTimeFailure()
    }
}
