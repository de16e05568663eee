/*
 * Decides what the review view shows and gates the submit. onViewCreated logs the page view and
 * picks the frequency and TCPA variants from the view model. validateBeforeSubmit fails the step
 * when recurring consent is missing; otherwise it hands off to Google Pay or reports success to
 * the parent view.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.PaymentType
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.library.logging.EventLogger

class HugeCheckoutReviewPresenter(private var view: HugeCheckoutReviewContract.View?,
                                  private var parentView: HugeCheckoutContract.View?,
                                  private val viewModel: HugeFixedPriceViewModel,
                                  private val eventLogger: EventLogger) : HugeCheckoutReviewContract.Presenter {

    override fun onViewCreated() {
        eventLogger.onPageView("Checkout Flow Submit")

        viewModel.frequency?.let {
            view?.showFrequency(it.displayName)
        } ?: run {
            view?.hideFrequency()
        }

        // A null frequency and ONCE both get the one-time notice, and any other value gets the
        // recurring notice with its checkbox.
        if (viewModel.frequency != null && viewModel.frequency != Frequency.ONCE) {
            view?.showTcpaForRecurring()
        } else {
            view?.showTcpaForOneTime()
        }
    }

    override fun onViewDestroyed() {}

    override fun saveCheckoutInfo() {

    }

    override fun validateBeforeSubmit(checkboxIsUnchecked: Boolean) {
        eventLogger.event("Checkout Flow Submit_Submit")

        if (checkboxIsUnchecked) {
            view?.setCheckboxErrorState()
            parentView?.onStepValidationFailed()

            eventLogger.event("Checkout Flow Submit_Submit Failure", mapOf(Pair("submitFailure", "User Error")))
            return
        }

        // For Google Pay, success is not reported here but later, by the view's token callback.
        if(viewModel.paymentType == PaymentType.GOOGLE_PAY){
            view?.onPayWithGooglePayClicked()
        }else{
            parentView?.onStepValidationSuccess()
        }

    }

    /**
     * Called by the view after it has already failed the step and shown its alert.
     */
    override fun onGooglePayError() {
        eventLogger.event("Checkout Flow Submit_Submit Failure", mapOf(Pair("submitFailure", "Google Pay API Failure")))
    }
}
