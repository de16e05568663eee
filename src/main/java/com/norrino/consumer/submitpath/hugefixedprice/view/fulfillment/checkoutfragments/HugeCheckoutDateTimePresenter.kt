/*
 * Runs the checkout date step. When the view is created, it builds pro availability from the view
 * model's selected invoice and service request, shows it, and restores any earlier booking time.
 * The chosen time lives only in selectedDateTime until saveCheckoutInfo copies it back to the view
 * model. Picking a time enables the parent's continue button, and changing the date picker clears
 * the time and disables the button.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger

import java.util.Date

class HugeCheckoutDateTimePresenter(
    private var view: HugeCheckoutDateTimeContract.View?,
    private var parentView: HugeCheckoutContract.View?,
    private val viewModel: HugeFixedPriceViewModel,
    private val eventLogger: EventLogger
) : HugeCheckoutDateTimeContract.Presenter {

    /**
     * Null means no time is chosen. This is the only value that validation checks and that saving
     * copies into the view model.
     */
    private var selectedDateTime: Date? = null

    override fun onViewCreated() {
        eventLogger.onPageView("Checkout Flow Date")
        SafeLet.safeLet(viewModel.selectedInvoice, viewModel.serviceRequest) { invoice, request ->
            val proAvailability = ProAvailabilityBuilder().createProAvailability(invoice, request)
            view?.onProAvailabilityLoaded(proAvailability)
            // Restoring the saved time lets a return to this step pass validation and keep
            // continue enabled without picking again.
            selectedDateTime = viewModel.bookingDateTime
            parentView?.updateContinueButtonEnabled(selectedDateTime != null)
        }
    }

    override fun onDateTapped() {
    }

    override fun onArrowTapped() {
    }

    override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
        // Only the start time is kept; endTime is not stored anywhere.
        selectedDateTime = startTime
        parentView?.updateContinueButtonEnabled(true)
    }

    override fun onDatePickerValueChanged() {
        selectedDateTime = null
        parentView?.updateContinueButtonEnabled(false)
    }

    override fun validateBeforeSubmit() {
        eventLogger.event("Checkout Flow Date_Set Date")
        // Success is reported to the parent only while a time is held, so a date-picker change
        // without a new time selection fails validation.
        if (selectedDateTime != null) {
            parentView?.onStepValidationSuccess()
        } else {
            parentView?.onStepValidationFailed()
        }
    }

    override fun saveCheckoutInfo() {
        viewModel.bookingDateTime = selectedDateTime
    }

    override fun onViewDestroyed() {}
}
