/*
 * Logs an error call event carrying the message, then triggers callHandyForEmailDuplication on the
 * view for duplicate-email errors and callHandy for all others.
 */
package com.norrino.consumer.payapro.view

internal class ErrorCallLogAction(
  private val presenter: PayAProConfirmPaymentPresenter,
  private val errorMessage: String?
) : () -> Unit {
  override fun invoke() {
    // A non-null proRequestedPayment selects the pro-initiated event name.
    val eventName = if (presenter.viewModel.proRequestedPayment != null) {
      "Pay Pro Initiated Confirm Details Error_Call"
    } else {
      "Pay Confirm Details Error_Call"
    }
    presenter.eventLogger.event(eventName, "errorMessage", errorMessage)
    // The match ignores case, and a null message goes to callHandy.
    if (errorMessage?.contains("email address is already associated with another account", true) == true) {
      presenter.view?.callHandyForEmailDuplication()
    } else {
      presenter.view?.callHandy()
    }
  }
}
