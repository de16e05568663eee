/*
 * Defines the contract between the checkout screen and its presenter. The presenter drives the
 * View's headers, spinners, errors and continue button, and shows a step fragment at a given
 * position. The Presenter receives the user's actions (close, back arrow, back press, continue)
 * and resume events. Both sides declare onStepValidationSuccess and onStepValidationFailed.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import android.os.Parcelable

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeCcCrossSellBasePresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutStepBaseFragment

interface HugeCheckoutContract {

    interface View {
        fun updateHeaderText(checkoutStep: HugeCheckout)
        fun updateContinueButtonText(checkoutStepType: HugeCheckout)
        fun stopLoadingSpinner()
        fun startLoadingSpinner()
        fun showNetworkError(error: Throwable)
        fun enableBackpressHandler(enabled: Boolean)
        /**
         * next tells the view which direction the step is entered from, forward or back.
         */
        fun showCheckoutStep(
            checkoutStepFragment: HugeCheckoutStepBaseFragment,
            position: Int,
            next: Boolean
        )
        fun updateContinueButtonVisibility(showContinueButton: Boolean)
        fun updateContinueButtonEnabled(enabled: Boolean)
        /**
         * price is nullable, so implementations must accept a missing price.
         */
        fun updateContinueButtonPrice(price: String?)
        fun hideFrequencyDot()
        fun onStepValidationSuccess()
        fun onStepValidationFailed()
        fun onBookingComplete()
        fun wiggleButton()
        fun populateCcCrossSellCards()
    }

    /**
     * Implementations must also satisfy ViewPresenter and the cross-sell presenter interface.
     */
    interface Presenter: ViewPresenter, HugeCcCrossSellBasePresenter {
        fun onViewResumed()
        fun saveInstanceState(question: String, parcelable: Parcelable)
        fun onCloseXClicked()
        fun onBackArrowClicked()
        fun onContinueClicked()
        fun onStepValidationSuccess()
        fun onStepValidationFailed()
        fun onBackPressed()
    }
}
