/*
 * Logs an Okay event carrying the error message, with the event name picked by whether the view
 * model holds a pro-requested payment.
 */
package com.norrino.consumer.payapro.view

internal class ErrorOkayLogAction(
  private val presenter: PayAProConfirmPaymentPresenter,
  private val errorMessage: String?
) : () -> Unit {
  override fun invoke() {
    val eventName = if (presenter.viewModel.proRequestedPayment != null) {
      "Pay Pro Initiated Confirm Details Error_Okay"
    } else {
      "Pay Confirm Details Error_Okay"
    }
    presenter.eventLogger.event(eventName, "errorMessage", errorMessage)
  }
}
