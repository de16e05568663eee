/*
 * Tracks which frequency the checkout step has chosen and mirrors the matching invoice and price
 * from the shared view model. onViewCreated seeds the view model's frequency with the default if
 * none is set, then sends it through updateSelectedFrequency. That method refreshes both the
 * parent's continue-button price and this step's highlight. validateBeforeSubmit logs the choice
 * and reports success to the parent, and saveCheckoutInfo copies the local selection back into the
 * view model.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.google.common.annotations.VisibleForTesting
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.library.logging.EventLogger

class HugeCheckoutFrequencyPresenter(
        private var view: HugeCheckoutFrequencyContract.View?,
        private var parentView: HugeCheckoutContract.View?,
        private val viewModel: HugeFixedPriceViewModel,
        private val eventLogger: EventLogger
) : HugeCheckoutFrequencyContract.Presenter {

    @VisibleForTesting
    var selectedInvoice: HandyInvoiceResponseDto? = null
    /**
     * Starts as BIWEEKLY, which becomes the view model's frequency on first creation when none is
     * stored yet.
     */
    @VisibleForTesting
    var selectedFrequency: Frequency = Frequency.BIWEEKLY

    override fun onViewCreated() {
        eventLogger.onPageView("Checkout Flow Frequency")

        // Only an unset frequency is filled in, so a frequency already held by the view model is
        // kept when the view is created again; after this the let below always runs.
        if (viewModel.frequency == null) {
            viewModel.frequency = selectedFrequency
        }
        viewModel.frequency?.let {
            updateSelectedFrequency(it)
        }
    }

    override fun onViewDestroyed() {
    }

    /**
     * Each frequency reads its own invoice and price pair from the view model; for example,
     * MONTHLY picks monthlyInvoice and monthlyPrice. The choice stays local until saveCheckoutInfo
     * writes it back.
     */
    override fun updateSelectedFrequency(frequency: Frequency) {
        selectedFrequency = frequency
        when(frequency) {
            Frequency.ONCE -> {
                selectedInvoice = viewModel.onceInvoice
                parentView?.updateContinueButtonPrice(viewModel.oncePrice)
            }
            Frequency.MONTHLY -> {
                selectedInvoice = viewModel.monthlyInvoice
                parentView?.updateContinueButtonPrice(viewModel.monthlyPrice)
            }
            Frequency.BIWEEKLY -> {
                selectedInvoice = viewModel.biweeklyInvoice
                parentView?.updateContinueButtonPrice(viewModel.biweeklyPrice)
            }
            Frequency.WEEKLY -> {
                selectedInvoice = viewModel.weeklyInvoice
                parentView?.updateContinueButtonPrice(viewModel.weeklyPrice)
            }
        }
        view?.highlightFrequencyAndUpdatePrice(selectedFrequency)
    }

    override fun validateBeforeSubmit() {
        val eventProperties = mapOf("frequencyType" to selectedFrequency.displayName)
        eventLogger.event("Checkout Flow Frequency_Set Frequency", eventProperties)

        // No checks are made here, so this step always reports success once the event is logged.
        parentView?.onStepValidationSuccess()
    }

    override fun saveCheckoutInfo() {
        viewModel.selectedInvoice = selectedInvoice
        viewModel.frequency = selectedFrequency
    }

}
