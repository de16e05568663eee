/*
 * Runs the booking estimate screen: it starts loading through the shared view model and logs page
 * and click events. onViewCreated must come first, because it stores the view and triggers both
 * loads. onViewDestroyed clears the view, so any later navigation calls do nothing.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger

class BookingEstimateViewPresenter(
    private val viewModel: FixedPriceNavigationViewModel,
    private val eventLogger: EventLogger
) :
    RxLifecycleAwarePresenter(),
    BookingEstimateContract.Presenter {

  var view: BookingEstimateContract.View? = null

  override fun onViewCreated(view: BookingEstimateContract.View) {
    super.onViewCreated()
    this.view = view
    eventLogger.onPageView("FP Booking Estimate")
    viewModel.loadServiceRequestTask()
    loadInvoice()
  }

  override fun loadInvoice() {
    viewModel.loadTaskInterviewAndInvoiceIfNeeded()
  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    this.view = null
  }

  override fun onBookNowClicked() {
    when (val invoicingStatus = viewModel.currentInvoiceStatus()) {
      is HandyInvoiceStatus.Success -> {
        // Book Now does nothing unless the invoice status is Success and an interview exists, and
        // in that case nothing is logged.
        val interview = viewModel.currentTaskInterview() ?: return
        // Selected answers keyed by question, without the free-text description
        val properties = interview.questionsAndAnswers
            .filter { it.questionMachineName != "description" }
            .map { it.questionMachineName to it.selectedAnswer }
            .toMap()
            .toMutableMap()
        // Duration comes from the interview's answer, then from the invoice's recommended minutes,
        // then from an empty string. With no answer and a recommended duration of 90, the logged
        // value is the invoice's 90.
        properties["duration_minutes"] = interview.getDurationAnswerMinutes()?.toString()
            ?: invoicingStatus.invoice.invoiceDto.recommendedDurationMinutes
            ?: ""
        properties["price"] = invoicingStatus.invoice.invoiceDto.amountDueInCents ?: "Unknown"
        // The properties are sorted so they are logged in key order.
        eventLogger.event("FP Booking Estimate_Book Now", properties.toSortedMap())
        view?.navigateToScheduling()
      }
      else -> Unit
    }
  }

  override fun onExitScreenClicked() {
    eventLogger.event("FP Booking Estimate_Close X")
    view?.navigateToExit()
  }
}
