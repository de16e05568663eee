/*
 * Sends the email-me-a-link popup close-X event to the fragment's payment view model when invoked.
 */
package com.norrino.consumer.fixedpricepath.payment

internal class EmailMeALinkPopupCloseXHandler(
    private val fragment: PaymentInfoRedesignFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.paymentViewModel.onEvent(PaymentInfoEvent.OnEmailMeALinkPopupCloseXButtonClicked)
    }
}
